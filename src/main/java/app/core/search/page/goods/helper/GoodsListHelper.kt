/*
 * Stateless functions: the parser calls wrap ResultGoodsParser to fill TrackHelper's fields,
 * buildItemList flattens those fields into one row list, and refreshState stamps the column mode
 * on goods and recommended queries.
 */
package app.core.search.page.goods.helper

import app.core.search.page.goods.TrackHelper
import com.lorvodex.lanbevio.entities.bean.FilterTagGroup
import com.lorvodex.lanbevio.store.result.viewmodel.helper.ResultGoodsParser
import lanbevio.search.model.GoodsItem
import lanbevio.search.model.RecommendResult
import lanbevio.search.model.SearchGoodsResponse
import lanbevio.search.model.SessionBannerState
import search.result.goods.recommend.FilterOption
import search.result.goods.recommend.FilterState

/** Builds the store goods list's data and rows from a goods response (see TrackHelper). */
object GoodsListHelper {

    fun extractGoods(goods: SearchGoodsResponse?, searchId: String): ArrayList<GoodsItem>? =
        ResultGoodsParser.getGoodsList(goods, searchId)

    /** The filter groups of the response, or a new empty list. */
    fun buildFilterTags(tagGroupList: ArrayList<FilterTagGroup>?): MutableList<FilterTagGroup> =
        tagGroupList ?: ArrayList()

    /** The filter bar: expanded when a filter is applied, with a border when vendors show above it. */
    fun buildSearchTags(filterString: String, hasVendor: Boolean): FilterState =
        FilterState(true, FilterState.DEFAULT_SORT, filterString.isNotEmpty(), hasVendor, ArrayList(), null, false)

    /**
     * Like extractGoods and buildNotes, a direct hand-off to ResultGoodsParser; a null result
     * means no banner row.
     */
    fun buildEvents(events: List<SearchGoodsResponse.GoodsBanner>?, searchId: String): SessionBannerState? =
        ResultGoodsParser.getGoodsEventBanner(events, searchId)

    /** The goods recommended besides the results. */
    fun buildNotes(goods: SearchGoodsResponse?, searchId: String): ArrayList<GoodsItem>? =
        ResultGoodsParser.getRecommendGoods(goods, searchId)

    /** The tip above the recommended goods, or null without any. */
    fun buildDesc(recommendGoods: ArrayList<GoodsItem>?, desc: String?): FilterOption? =
        ResultGoodsParser.getRecommendGoodsTipInfo(recommendGoods, desc)

    /**
     * The rows in screen order: vendors, the filter bar (only with withFilter), the event banner,
     * the goods, the recommended queries, then the tip and the recommended goods.
     */
    fun buildItemList(data: TrackHelper, withFilter: Boolean): ArrayList<Any> {
        // Trace: vendors, withFilter false, 3 goods, some recommended queries, 2 recommended goods
        // and no desc give 7 rows: vendor, 3 goods, the query row, 2 goods.
        val items = ArrayList<Any>()
        data.vendorInfo?.let { items.add(it) }
        if (withFilter) {
            data.searchTags?.let { items.add(it) }
        }
        data.events?.let { items.add(it) }
        items.addAll(data.goodsList)
        // The query row comes from recommendInfo.queries, not from the recommendQueries set; its
        // flag is true when no goods were found.
        val queries = data.recommendInfo?.queries
        if (!queries.isNullOrEmpty()) {
            items.add(RecommendResult(data.recommendInfo, data.goodsList.isEmpty()))
        }
        val recommendGoods = data.recommendGoods
        if (!recommendGoods.isNullOrEmpty()) {
            // desc shows only alongside at least one recommended good, never on its own.
            data.desc?.let { items.add(it) }
            items.addAll(recommendGoods)
        }
        return items
    }

    /**
     * Sets the column mode of the goods, and of each recommended query by where it stands: among
     * the goods it takes goodsSingle, among the recommended goods recommendSingle.
     */
    fun refreshState(data: TrackHelper, goodsSingle: Boolean, recommendSingle: Boolean) {
        // Every goods item is stamped, so the whole list switches column mode at once.
        data.goodsList.forEach { it.isGoodsIsSingleArrangement = goodsSingle }
        // An empty goods list gives -1, so every query position then falls into the recommended
        // range or none.
        val lastGoodsIndex = data.goodsList.size - 1
        val recommendCount = data.recommendGoods?.size ?: 0
        for (word in data.recommendQueries) {
            // Trace: 4 goods (last index 3) and 2 recommended goods: positions 0 to 3 take
            // goodsSingle, 4 and 5 recommendSingle, and 6 or more keep their old value.
            if (word.position <= lastGoodsIndex) {
                word.isSingleArrangement = goodsSingle
            } else if (word.position <= lastGoodsIndex + recommendCount) {
                word.isSingleArrangement = recommendSingle
            }
        }
    }
}
