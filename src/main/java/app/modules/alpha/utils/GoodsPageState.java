/*
 * Holds the goods flag in one shared instance; release() sets it false, just as
 * setJumpedToGoods(false) does.
 */
package app.modules.alpha.utils;

/** Whether the viewer left the live room for a goods page (set when goods are opened, cleared when the room's goods panel goes). */
public final class GoodsPageState {
    public static final GoodsPageState instance = new GoodsPageState();

    private boolean jumpedToGoods;

    private GoodsPageState() {
    }

    public final boolean isJumpedToGoods() {
        return jumpedToGoods;
    }

    public final void setJumpedToGoods(boolean jumpedToGoods) {
        this.jumpedToGoods = jumpedToGoods;
    }

    public final void release() {
        jumpedToGoods = false;
    }
}
