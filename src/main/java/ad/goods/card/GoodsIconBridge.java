/*
 * Maps GoodsIconType to drawables and reports clickable, exposed and loaded state.
 */
package ad.goods.card;

import ad.view.DrawableMapper;

public interface GoodsIconBridge extends DrawableMapper<GoodsIconType> {
    boolean isClickable();

    boolean isExposed();

    boolean isLoaded();
}
