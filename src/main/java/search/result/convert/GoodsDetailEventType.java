/*
 * The sole constant for a GoodsDetailEvent's eventType field.
 */
package search.result.convert;

public enum GoodsDetailEventType {
    SEARCH_ONEBOX_ENTER_GOODS_DETAIL
}
