/*
 * Click kinds that each carry one param, which starts as null.
 */
package lanbevio.sku.page;

public enum SkuClickAction {
    TOP_INFO_IMAGE(null),
    TOP_INFO_BRAND(null),
    TOP_INFO_SIMILAR_MORE(null),
    TOP_INFO_AR_MAKEUP(null),
    RANK_INFO(null);
    /**
     * Each constant exists once, so a value set here is seen by every reader of that constant.
     */
    public Object param;

    SkuClickAction(Object obj) {
        this.param = obj;
    }

    public final Object getParam() {
        return this.param;
    }

    public final void setParam(Object obj) {
        this.param = obj;
    }
}
