/*
 * Callback that an ad goods card binder calls, passing the tapped card's position and item.
 */
package lib.core.search.page.result.goods.binder;

import lanbevio.search.model.GoodsItem;

/**
 * The two taps of an ad goods card: the card itself (first action) and its store row (second
 * action), each with the card's adapter position.
 */
public interface ItemActionListener {
    void onFirstAction(int position, GoodsItem item);

    void onSecondAction(int position, GoodsItem item);
}
