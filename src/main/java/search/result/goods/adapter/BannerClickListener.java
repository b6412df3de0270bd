/*
 * Callback receiving a clicked session banner and its row's adapter position.
 */
package search.result.goods.adapter;

import lanbevio.search.model.SearchGoodsResponse;

public interface BannerClickListener {
    void onBannerClick(int position, SearchGoodsResponse.GoodsBanner banner);
}
