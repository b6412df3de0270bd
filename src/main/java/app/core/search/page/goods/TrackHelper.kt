/*
 * A mutable holder filled from each goods response; GoodsListHelper builds the list rows from it,
 * and reset empties the response content between loads while keeping the filter state. The three
 * query methods simply read isLoadFailed, isShowEmpty and isShowFooter.
 */
package app.core.search.page.goods

import app.search.filter.vendor.VendorList
import com.lorvodex.lanbevio.entities.bean.FilterPriceInfo
import com.lorvodex.lanbevio.entities.bean.FilterTagGroup
import lanbevio.search.model.AdInfo
import lanbevio.search.model.GoodsItem
import lanbevio.search.model.RecommendQueries
import lanbevio.search.model.SearchGoodsResponse
import lanbevio.search.model.SessionBannerState
import search.result.goods.recommend.FilterOption
import search.result.goods.recommend.FilterState

/**
 * The goods data of one store search (StoreResultGoodsModel's goodsData): the goods and the rows
 * built from the last response, the filters, and the flags that decide what the page shows.
 */
class TrackHelper {
    var brandZoneInfo: AdInfo? = null
    var vendorInfo: VendorList? = null
    val goodsList = ArrayList<GoodsItem>()
    var recommendInfo: SearchGoodsResponse.RecommendInfo? = null
    var filterTags: MutableList<FilterTagGroup> = ArrayList()
    var filterPriceInfo = FilterPriceInfo()
    /**
     * Stays the empty string until set and survives reset.
     */
    var totalCount = ""
    /**
     * A HashSet: duplicate queries collapse and iteration order is not kept; refreshState walks it
     * by each query's position.
     */
    val recommendQueries = HashSet<RecommendQueries>()

    /** The filter bar row (sort and filters). */
    var searchTags: FilterState? = null

    /** The event banner row. */
    var events: SessionBannerState? = null

    /** Goods recommended besides the results, and the tip shown above them. */
    var recommendGoods: ArrayList<GoodsItem>? = null
    /**
     * The tip row, which buildItemList places before the recommended goods only when there is at
     * least one.
     */
    var desc: FilterOption? = null

    /** True when goods were found: only then the list can switch between one and two columns. */
    var isShowFooter = false
    /**
     * Read back through hasChanged.
     */
    var isLoadFailed = false

    /** One column (true) or two. */
    var isGridMode = false

    /** A filter or sort left nothing to show. */
    var isShowEmpty = false

    /** Drops the last response's content; filters, price info and the flags stay. */
    fun reset() {
        // totalCount and searchTags also survive, so the filter bar stays after a reset.
        goodsList.clear()
        brandZoneInfo = null
        vendorInfo = null
        recommendQueries.clear()
        recommendInfo = null
        events = null
        recommendGoods = null
        desc = null
    }

    /** The last request failed, so the same search has to be made again. */
    fun hasChanged() = isLoadFailed

    /** A filter or sort emptied the page: the column mode stays as it is. */
    fun isLocked() = isShowEmpty

    fun isSwitchable() = isShowFooter
}
