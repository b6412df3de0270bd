/*
 * Binds GoodsCardData to a GoodsView and exposes icon drawables along with the card's playback,
 * browse, expand, attach and selection state.
 */
package ad.goods.card;

import android.graphics.drawable.Drawable;

import ad.view.AdBinder;

public interface GoodsAdPresenter extends AdBinder<GoodsView, GoodsCardData>{
    Drawable getIconDrawable(GoodsIconType goodsIconType);

    boolean isVideoPlaying();

    boolean isBrowsed();

    boolean isExpanded();

    boolean isAttached();

    void refresh();

    boolean isSelected();
}
