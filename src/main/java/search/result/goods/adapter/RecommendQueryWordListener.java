/*
 * Callback through which the zero-result word chips report a tapped word together with its index
 * in the queries list.
 */
package search.result.goods.adapter;

import lanbevio.search.model.SearchGoodsResponse;

public interface RecommendQueryWordListener {
    /**
     * Tap on a recommended query word at the given position.
     */
    void onItemClick(int position, SearchGoodsResponse.RecommendQueryWord word);
}
