package search.result.goods.adapter;

import lanbevio.search.model.SearchGoodsResponse;

public interface FilterTagListener {
    /**
     * Tap on a recommended query word at position i.
     */
    void onItemClick(int i, SearchGoodsResponse.RecommendQueryWord recommendQueryWord);
}
