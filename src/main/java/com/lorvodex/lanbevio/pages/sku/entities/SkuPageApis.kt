/*
 * Exposes the sku page's server requests as RxJava Observables by calling the matching SkuService
 * endpoint with a goods or page id and starting the request on the io scheduler. The object holds
 * no state, so calls are independent and can be made in any order. Seven methods hand results to
 * the Android main thread, while the comments, v3 info and v3 related product calls leave the
 * delivery thread to the subscriber.
 */
package com.lorvodex.lanbevio.pages.sku.entities

import com.lorvodex.lanbevio.entities.bean.FilterTag
import com.lorvodex.net.api.XhsApi
import app.sku.filter.model.CollectStatus
import app.sku.filter.model.SkuRelatedProductItem
import app.core.platform.thread.SchedulerProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import retrofit2.http.Path

/**
 * 提供sku页面相关的接口方法
 * 包括 v3，相关笔记、相关商品...
 */
object SkuPageApis {

    /**
     * Each call builds its service from XhsApi and runs it through subscribeOn(SchedulerProvider.io()); most
     * methods also apply observeOn(mainThread()), so watch for the ones that don't.
     */
    fun getSkuNoteFilter(@Path("id") goodsId: String): Observable<ArrayList<FilterTag>> {
        return XhsApi.getJarvisApi(SkuService::class.java)
            .getSkuNoteFilter(goodsId)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getSkuRelatedVendors(@Path("id") goodsId: String): Observable<ArrayList<SkuVendorInfo>> {
        return XhsApi.getJarvisApi(SkuService::class.java)
            .getSkuVendors(goodsId)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The sort value defaults to an empty string and is forwarded as given, not dropped.
     */
    fun getSkuRelatedItems(@Path("id") goodsId: String, sort: String = ""): Observable<SkuAllGoodsItem> {
        return XhsApi.getJarvisApi(SkuService::class.java)
            .getSkuRelatedItems(goodsId, sort)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Filters and sort have defaults but page and pageSize do not, so a caller who skips filters
     * or sort must name the later arguments, for example getSkuRelatedNotes(id, page = 1, pageSize
     * = 20).
     */
    fun getSkuRelatedNotes(@Path("id") goodsId: String, filters: String = "", sort: String = "", page: Int, pageSize: Int): Observable<SkuRelatedNoteList> {
        return XhsApi.getJarvisApi(SkuService::class.java)
            .getSkuRelatedNotes(goodsId, filters, sort, page, pageSize)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getCommentFilter(@Path("id") goodsId: String): Observable<SkuCommentFilter> {
        return XhsApi.getJarvisApi(SkuService::class.java)
            .getSkuCommentFilter(goodsId)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The elvis operators below turn a null filters or sort into an empty string, so passing null
     * sends the same value as leaving the default.
     */
    fun getSkuRelatedComments(goodsId: String, filters: String? = "", sort: String? = "",
                              page: Int, pageSize: Int): Observable<SkuComments> {
        // Unlike most methods here, there is no observeOn(mainThread()) step; callers choose where results are
        // handled.
        return XhsApi.getJarvisApi(SkuService::class.java)
            .getSkuComments(goodsId, filters ?: "", sort ?: "", page, pageSize)
            .subscribeOn(SchedulerProvider.io())
    }

    /**
     * No observeOn(mainThread()) step here either, so callers handle it themselves.
     */
    fun getSkuInfoV3(goodsId: String): Observable<SkuPageInfoV3> {
        return XhsApi.getJarvisApi(SkuService::class.java)
            .getSkuV3Info(goodsId)
            .subscribeOn(SchedulerProvider.io())
    }

    /**
     * There is no observeOn step here, so the subscriber decides which thread handles the item.
     */
    fun getSkuV3RelatedProduct(goodsId: String): Observable<SkuRelatedProductItem> {
        return XhsApi.getJarvisApi(SkuService::class.java)
            .getSkuV3RelatedProduct(goodsId)
            .subscribeOn(SchedulerProvider.io())
    }

    /**
     * This is the only call that uses getEdithApi instead of getJarvisApi, and it sends the status
     * as its valueStr.
     */
    fun wantOrNot(pageId: String, status: CollectStatus): Observable<CollectStatusInfo> {
        return XhsApi.getEdithApi(SkuService::class.java)
            .wantOrNot(pageId, status.valueStr)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Both ids are forwarded to the service, and the result bundles the rank, score and comment
     * sections that SkuRedHeartInfo models.
     */
    fun getSkuRedHeartInfo(goodsId: String, awardId: String): Observable<SkuRedHeartInfo> {
        return XhsApi.getJarvisApi(SkuService::class.java)
            .getSkuRedHeartInfo(goodsId, awardId)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
