/*
 * BannerBinder calls onBannerClick with the tapped banner's position and item.
 */
package search.result.goods.adapter;

import lanbevio.search.model.GoodsItem;

public interface GoodsBannerListener {
    void onBannerClick(int position, GoodsItem item);
}
