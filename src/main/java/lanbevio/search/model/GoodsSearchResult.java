/*
 * Bundles one goods search response with its recommended goods and a filter object. The response
 * and the recommendation list are fixed at construction, while the filter can be replaced later
 * through its setter. The constructor stores all three references as given, with no null checks.
 */
package lanbevio.search.model;

import java.util.List;

import app.search.bean.tag.SearchGoodsFilter;

public final class GoodsSearchResult {
    public final SearchGoodsResponse goods;
    public final List<SearchRecommendGoods> recommendGoods;
    /**
     * Left non-final, unlike the other two fields, so a filter can be attached after the result is
     * built.
     */
    public SearchGoodsFilter searchGoodsFilters;

    public GoodsSearchResult(SearchGoodsResponse searchGoodsResponse, List<SearchRecommendGoods> list, SearchGoodsFilter searchGoodsFilter) {
        this.goods = searchGoodsResponse;
        this.recommendGoods = list;
        this.searchGoodsFilters = searchGoodsFilter;
    }

    public final SearchGoodsResponse getGoods() {
        return this.goods;
    }

    public final List<SearchRecommendGoods> getRecommendGoods() {
        return this.recommendGoods;
    }

    public final SearchGoodsFilter getSearchGoodsFilters() {
        return this.searchGoodsFilters;
    }

    public final void setSearchGoodsFilters(SearchGoodsFilter searchGoodsFilter) {
        this.searchGoodsFilters = searchGoodsFilter;
    }
}
