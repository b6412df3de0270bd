/*
 * Builds Rx pipelines over the search API's goods endpoints, asking XhsApi.getEdithApi for the
 * service on each call. Most methods subscribe on SchedulerProvider.io() and deliver on the
 * Android main thread; loadMoreGoods leaves threading to the caller. For a first page, searchGoods
 * fans out up to three requests and zips them into one GoodsSearchResult. The two side requests
 * are made optional, so only the goods request can fail the whole result.
 */
package search.remote.repo

import lanbevio.search.model.RedDotInfo
import app.core.platform.thread.SchedulerProvider
import app.search.bean.tag.RecommendTrendingTagGroup
import app.search.bean.tag.SearchGoodsFilter
import com.google.common.base.Optional
import com.lorvodex.lanbevio.search.net.LanbevioServices
import com.lorvodex.net.api.XhsApi
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import lanbevio.search.model.GoodsSearchResult
import lanbevio.search.model.SearchGoodsResponse
import lanbevio.search.model.SearchRecommendGoods
import retrofit2.http.GET
import retrofit2.http.Query
import search.helpers.SearchUtils

/**
 * Goods requests of the search result pages (goods tab, store results, right filter count, store
 * trending), made through the search API.
 */
class SearchRepository {

    /** The store page's filters: the goods filter endpoint, read as plain filter tag groups. */
    interface StoreFilterServices {
        /**
         * Retrofit sends keyword, filters and source as query parameters; filters travels as one
         * string, just as the caller passes it.
         */
        @GET("/api/store/ps/filters/v2")
        fun searchGoodsFilters(@Query("keyword") keyword: String, @Query("filters") filters: String, @Query("source") source: String): Observable<SearchGoodsFilter>
    }

    /**
     * The service is fetched on every call, not kept in a field.
     */
    private fun services() = XhsApi.getEdithApi(LanbevioServices::class.java)

    /** One page of goods; the caller picks its schedulers. */
    fun loadMoreGoods(keyword: String, filters: String, page: Int, pageSize: Int, sort: String, pageSource: String, searchId: String, pagePos: Int): Observable<SearchGoodsResponse> =
        services().searchAllGoods(keyword, filters, page, pageSize, sort, pageSource, searchId, pagePos, "", SearchUtils.getLocationString())

    /** The goods count under the given filters: size 0 asks for the total alone. */
    fun getGoodsCount(keyword: String, size: Int, filters: String, source: String): Observable<SearchGoodsResponse> =
        services().searchGoodsBetaCount(keyword, size, filters, source).subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Goods of one page, in one store when storeId is set. The first page also brings the
     * recommended goods and the filter groups; either of them failing leaves it null.
     */
    fun searchGoods(keyword: String, sort: String, page: Int, size: Int, filters: String, source: String, searchId: String, pagePos: Int, storeId: String): Observable<GoodsSearchResult> {
        // The location is read once and shared by the goods and recommend requests, so both use
        // the same geo string.
        val geo = SearchUtils.getLocationString()
        // This is the only request not wrapped in onErrorReturnItem, so its error fails the zip
        // and the caller sees it.
        val goods = services().searchAllGoods(keyword, filters, page, size, sort, source, searchId, pagePos, storeId, geo)
        // Only page 1 or lower fetches recommendations; page 2 gets just(absent), which r.orNull()
        // turns into null. A failed fetch also becomes absent. Optional is used because an RxJava
        // 2 stream cannot emit null.
        val recommends: Observable<Optional<List<SearchRecommendGoods>>> = if (page > 1) Observable.just(Optional.absent()) else
            services().getGoodsRecommends(keyword, searchId, geo, "").map { Optional.of(it) }.onErrorReturnItem(Optional.absent())
        // The same page rule applies to filter groups, fetched through StoreFilterServices with
        // the keyword, the current filters and the source.
        val goodsFilters: Observable<Optional<SearchGoodsFilter>> = if (page > 1) Observable.just(Optional.absent()) else
            XhsApi.getEdithApi(StoreFilterServices::class.java).searchGoodsFilters(keyword, filters, source).map { Optional.of(it) }
                .onErrorReturnItem(Optional.absent())
        // zip pairs the first item of each source; if any source completes without an item, no
        // GoodsSearchResult is emitted.
        return Observable.zip(goods, recommends, goodsFilters,
            Function3<SearchGoodsResponse, Optional<List<SearchRecommendGoods>>, Optional<SearchGoodsFilter>, GoodsSearchResult> { g, r, f ->
                GoodsSearchResult(g, r.orNull(), f.orNull())
            })
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /** What the goods tab shows about a keyword's goods results (its tab dot). */
    fun getGoodsResultInfo(keyword: String): Observable<RedDotInfo> =
        services().getResultGoodsTabDot(keyword).subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Trending tags for a store, by source and store id, delivered on the main thread.
     */
    fun getStoreTrending(source: String, storeId: String): Observable<RecommendTrendingTagGroup> =
        services().getStoreTrending(source, storeId).subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
}
