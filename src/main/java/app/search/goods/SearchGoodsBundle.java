package app.search.goods;

import java.util.List;

import lanbevio.search.model.SearchGoodsResponse;
import lanbevio.search.model.SearchRecommendGoods;

import app.search.filter.ExternalFilter;

/**
 * Carries one goods search response together with its recommended goods and the filters returned
 * for it.
 */
public final class SearchGoodsBundle {
    public final SearchGoodsResponse goods;
    public final List<SearchRecommendGoods> recommendGoods;
    /**
     * The only mutable field, so the filters can be replaced after the bundle is built.
     */
    public ExternalFilter searchGoodsFilters;

    public SearchGoodsBundle(SearchGoodsResponse goods, List<SearchRecommendGoods> recommendGoods, ExternalFilter searchGoodsFilters) {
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

    public final ExternalFilter getSearchGoodsFilters() {
        return this.searchGoodsFilters;
    }

    public final void setSearchGoodsFilters(ExternalFilter searchGoodsFilters) {
        this.searchGoodsFilters = searchGoodsFilters;
    }
}
