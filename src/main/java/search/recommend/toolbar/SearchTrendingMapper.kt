/*
 * Maps each Unit event, such as a delete click, to the fixed pair of the SEARCH_RECOMMEND page and
 * SEARCH_TRENDING type.
 */
package search.recommend.toolbar

import search.model.SearchPageType
import search.page.RecommendType
import io.reactivex.functions.Function

object SearchTrendingMapper : Function<Unit, Pair<SearchPageType, RecommendType>> {

    override fun apply(unit: Unit): Pair<SearchPageType, RecommendType> {
        val pageType = SearchPageType.SEARCH_RECOMMEND
        val recommendType = RecommendType.SEARCH_TRENDING
        return pageType to recommendType
    }
}
