package search.result.goods.adapter;

import lanbevio.search.model.GoodsItem;

/**
 * Taps on a goods card at its adapter position: onItemClick for the card, onItemExpose for its store row (icon or name).
 */
public interface GoodsItemListener {
    void onItemExpose(int position, GoodsItem item);

    void onItemClick(int position, GoodsItem item);
}
