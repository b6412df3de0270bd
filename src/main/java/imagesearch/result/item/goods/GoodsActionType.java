/*
 * The two kinds of goods card click, dispatched on by GoodsItemActionConsumer.accept.
 */
package imagesearch.result.item.goods;

public enum GoodsActionType {
    GOODS_ITEM_CLICK,
    GOODS_BRAND_CLICK
}
