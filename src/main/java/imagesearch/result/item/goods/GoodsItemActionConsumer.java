/*
 * Receives goods card actions as an RxJava Consumer and routes each one by its type to the
 * item-click or brand-click callback, passing the goods item and its position.
 */
package imagesearch.result.item.goods;

import lanbevio.search.model.GoodsItem;

import io.reactivex.functions.Consumer;

public abstract class GoodsItemActionConsumer implements Consumer<GoodsItemActionData> {

    public abstract void onItemClick(GoodsItem item, int position);

    public abstract void onBrandClick(GoodsItem item, int position);

    public void accept(GoodsItemActionData data) {

        // Null data, or data without a type, is dropped silently, so neither callback runs.
        GoodsActionType type = data != null ? data.getType() : null;
        if (type == null) {
            return;
        }

        switch (data.getType()) {
            case GOODS_ITEM_CLICK: {
                onItemClick(data.getData(), data.getPosition());
                break;
            }

            case GOODS_BRAND_CLICK: {
                onBrandClick(data.getData(), data.getPosition());
                break;
            }
            default: {
                break;
            }
        }
    }

}
