/*
 * Wraps PoiService calls in RxJava observables that run their work on the IO scheduler and deliver
 * results on the Android main thread. Each method gets a PoiService from XhsApi.getEdithApi and
 * forwards its own arguments unchanged to the service method of matching purpose. The shared tail
 * puts subscription work on SchedulerProvider.io() and moves emissions to the main thread, so
 * subscribers can update views directly. The object holds no state.
 */
package poi.model

import com.lorvodex.lanbevio.entities.SearchNoteItem
import com.lorvodex.lanbevio.pages.poi.entities.PoiRestaurantRecommendDishItem
import com.lorvodex.lanbevio.pages.poi.entities.PoiService
import com.lorvodex.lanbevio.pages.preview.entities.PoiPreviewDataWrapper
import com.lorvodex.net.api.XhsApi
import app.core.platform.thread.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

object PoiApi {

    /**
     * Every method fetches the service again on each call rather than keeping one in a field, so
     * any service setup inside XhsApi runs per call.
     */
    fun getPoiAnswerDetail(questionId: String): Observable<PoiAnswerDetailItem> {
        val service = XhsApi.getEdithApi(PoiService::class.java)
        // subscribeOn picks the thread for the upstream subscription wherever it sits in the
        // chain, while observeOn moves onNext, onError and onComplete to the main thread for
        // everything after it.
        return service.getPoiAnswerDetail(questionId)
                .subscribeOn(SchedulerProvider.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * page and pageSize reach the service as given, with no bounds check or zero handling here.
     */
    fun getPoiAnswerList(poiId: String,
                            page: Int,
                            pageSize: Int): Observable<PoiQuestionAnswerPage> {
        val service = XhsApi.getEdithApi(PoiService::class.java)
        return service.getPoiAnswerList(poiId, page, pageSize).subscribeOn(SchedulerProvider.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun getPoiPageHeadInfo(poiId: String,
                           category: String,
                           geo: String): Observable<PoiPageHeadInfo> {
        val service = XhsApi.getEdithApi(PoiService::class.java)
        return service.getPoiPageHeadInfo(poiId, category, geo)
                .subscribeOn(SchedulerProvider.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * This method's name says child scene info, but it calls getPoiChildPoiList on the service.
     */
    fun getPoiChildSceneInfo(poiId: String,
                             geo: String,
                             page: Int,
                             pageSize: Int): Observable<ChildScenes> {
        val service = XhsApi.getEdithApi(PoiService::class.java)
        return service.getPoiChildPoiList(poiId, geo, page, pageSize)
                .subscribeOn(SchedulerProvider.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun getPoiHeadImageList(poiId: String,
                            page: Int,
                            pageSize: Int): Observable<PoiPreviewDataWrapper> {
        val service = XhsApi.getEdithApi(PoiService::class.java)
        return service.getPoiHeadImageList(poiId, page, pageSize)
                .subscribeOn(SchedulerProvider.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * sortType and distance default to empty strings, but geo and searchId that follow them have
     * no default. A caller who skips the two defaults must pass geo and searchId by name.
     */
    fun getPoiSurroundSiteList(poiId: String,
                               categoryId: String,
                               page: Int,
                               pageSize: Int,
                               sortType: String = "",
                               distance: String = "",
                               geo: String,
                               searchId: String): Observable<SurroundSiteList> {
        val service = XhsApi.getEdithApi(PoiService::class.java)
        // Arguments are passed in the same order as the parameter list, so swapping two String
        // parameters here would not fail to compile.
        return service.getPoiSurroundSiteList(poiId, categoryId, page, pageSize, sortType, distance, geo, searchId)
                .subscribeOn(SchedulerProvider.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun getPoiHotelRoomInfo(poiId: String): Observable<RoomInfo> {
        val service = XhsApi.getEdithApi(PoiService::class.java)
        return service.getPoiHotelRoomInfo(poiId).subscribeOn(SchedulerProvider.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun getPoiNoteList(poiId: String,
                       tag: String,
                       page: Int,
                       pageSize: Int): Observable<PoiIndexNotes> {
        val service = XhsApi.getEdithApi(PoiService::class.java)
        return service.getPoiNoteList(poiId, tag, page, pageSize).subscribeOn(SchedulerProvider.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The service result is a bare list with no wrapper, so it carries no total count or paging
     * fields.
     */
    fun getPoiRestaurantRecommendDishList(poiId: String): Observable<List<PoiRestaurantRecommendDishItem>> {
        val service = XhsApi.getEdithApi(PoiService::class.java)
        return service.getPoiRestaurantRecommendDishList(poiId)
                .subscribeOn(SchedulerProvider.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun getPoiRestaurantRecommendDishRelatedNotes(poiId: String,
                                                  dishId: String,
                                                  page: Int,
                                                  pageSize: Int): Observable<List<SearchNoteItem>> {
        val service = XhsApi.getEdithApi(PoiService::class.java)
        return service.getPoiRestaurantRecommendDishRelatedNotes(poiId, dishId, page, pageSize)
                .subscribeOn(SchedulerProvider.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Unlike the other methods, this one is keyed by a user id rather than a poi id.
     */
    fun getBrandUserInfo(userId: String): Observable<BrandUser> {
        val service = XhsApi.getEdithApi(PoiService::class.java)
        return service.getBrandUserInfo(userId).subscribeOn(SchedulerProvider.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
