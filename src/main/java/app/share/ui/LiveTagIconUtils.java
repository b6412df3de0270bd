/*
 * Maps three room flags to one tag drawable by fixed priority; the result is boxed so that null
 * can mean no tag.
 */
package app.share.ui;

import com.lorvodex.lanbevio.R;

/**
 * Picks the tag that a live avatar shows: a red packet before a draw before goods.
 */
public final class LiveTagIconUtils {
    private LiveTagIconUtils() {
    }

    /**
     * The drawable of the tag, or null when the room offers none of the three.
     */
    public static Integer getLiveTagIcon(boolean hasDraw, boolean hasRedPacket, boolean hasGoods) {
        // The order sets the priority: a room with both a draw and a red packet shows the red
        // packet.
        if (hasRedPacket) {
            return R.drawable.widgets_live_tag_red_packet;
        }
        if (hasDraw) {
            return R.drawable.widgets_live_tag_draw;
        }
        if (hasGoods) {
            return R.drawable.widgets_live_tag_goods;
        }
        return null;
    }
}
