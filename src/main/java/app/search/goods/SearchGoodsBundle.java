/*
 * Groups the results of one goods search: the goods response, the recommended goods list and the
 * filter data, with no null checks on any of them. The response and list references are fixed at
 * construction, while the filter data can be swapped later through setSearchGoodsFilters.
 */
package app.search.goods;

import java.util.List;

import lanbevio.search.model.SearchGoodsResponse;
import lanbevio.search.model.SearchRecommendGoods;

import search.goods.filter.GoodsFilterData;

public final class SearchGoodsBundle {
    public final SearchGoodsResponse goods;
    public final List<SearchRecommendGoods> recommendGoods;
    public GoodsFilterData searchGoodsFilters;

    public SearchGoodsBundle(SearchGoodsResponse goods, List<SearchRecommendGoods> recommendGoods, GoodsFilterData searchGoodsFilters) {
        this.goods = goods;
        this.recommendGoods = recommendGoods;
        this.searchGoodsFilters = searchGoodsFilters;
    }

    public final SearchGoodsResponse getGoods() {
        return this.goods;
    }

    public final List<SearchRecommendGoods> getRecommendGoods() {
        return this.recommendGoods;
    }

    public final GoodsFilterData getSearchGoodsFilters() {
        return this.searchGoodsFilters;
    }

    public final void setSearchGoodsFilters(GoodsFilterData searchGoodsFilters) {
        this.searchGoodsFilters = searchGoodsFilters;
    }
}
