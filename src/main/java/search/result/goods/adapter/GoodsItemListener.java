package search.result.goods.adapter;

import lanbevio.search.model.GoodsItem;

/**
 * Exposure and click of a goods item at its adapter position.
 */
public interface GoodsItemListener {
    void onItemExpose(int position, GoodsItem item);

    void onItemClick(int position, GoodsItem item);
}
