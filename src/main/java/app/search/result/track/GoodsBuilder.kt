/*
 * Builds the goods search-result page. build inflates a ResultGoodsView, creates a ResultGoodsPage
 * controller, and builds a PageComponent from the host's GoodsDependency with a GoodsScope as its
 * parent, then returns a ResultGoodsRouter holding all three. GoodsScope hands out the page's
 * collaborators: three PublishSubjects, each exposed as both Observable and Observer so one party
 * emits and another listens, and one PageDelegate that also backs the tracker's values.
 * GoodsDependency lists what the host must supply: the activity and several event streams.
 */
package app.search.result.track

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jakewharton.rxbinding3.recyclerview.RecyclerViewScrollEvent
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.entities.SearchActionData
import com.lorvodex.lanbevio.search.result.goods.ResultGoodsView
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.Component
import com.lorvodex.foundation.framework.v2.ViewRouter
import lanbevio.goodssticker.GoodsStickerBuilder
import lanbevio.goodssticker.ResultGoodsStickerData as StickerData
import lanbevio.search.result.goods.coupon.ResultGoodsCouponBuilder
import lanbevio.search.model.SearchActionType
import search.common.SearchIntentHelper
import search.model.SearchInputAction
import search.result.goods.adapter.FilterTagCallback
import search.result.goods.adapter.GoodsFilterListener
import app.search.goods.ResultGoodsCouponsInfoV2
import search.result.page.ResultType
import com.app.search.page.result.arrangement.GoodsArrangement
import search.result.page.ResultItemViewScrollBean
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import io.reactivex.Observer

class GoodsBuilder(dependency: GoodsDependency) : BaseBuilder<ResultGoodsView, ResultGoodsRouter, GoodsBuilder.GoodsDependency>(dependency) {

    /**
     * Each call creates a new view, controller and component and caches nothing, so building twice
     * yields two independent pages.
     */
    fun build(parentViewGroup: ViewGroup): ResultGoodsRouter {
        val inflateView = createView(parentViewGroup)
        val controller = ResultGoodsPage()

        // The GoodsScope is passed as the parent component, so the component is set up from both
        // the outer dependency and this scope's view, controller and activity.
        val component = app.search.result.track.PageComponent.
                builder().setDependency(dependency).
                setParentComponent(GoodsScope(inflateView, controller, dependency.activity()))
                .build()
        return ResultGoodsRouter(inflateView, controller, component)
    }

    /**
     * The view is inflated with attachToRoot false, so the parent is not changed here. The cast
     * throws ClassCastException if the layout root is not a ResultGoodsView.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ResultGoodsView =
            inflater.inflate(R.layout.lanbevio_result_goods_layout, parentViewGroup, false) as ResultGoodsView


    /**
     * The component injects ResultGoodsPage and also serves as the dependency for the sticker and
     * coupon child builders.
     */
    interface PageComponent : Component<ResultGoodsPage>, GoodsStickerBuilder.Dependency, ResultGoodsCouponBuilder.ResultGoodsCouponDependency

    @Suppress("TooManyFunctions")
    class GoodsScope(view: ResultGoodsView, controller: ResultGoodsPage, val activity: XhsActivity) :
            ViewRouter<ResultGoodsView, ResultGoodsPage>(view, controller) {

        /**
         * A PublishSubject only delivers events emitted after subscription, so scroll events sent
         * before a listener subscribes are lost.
         */
        private val scrollSubject = PublishSubject.create<RecyclerViewScrollEvent>()
        fun recyclerViewScrollEventObservable(): Observable<RecyclerViewScrollEvent> = scrollSubject
        fun recyclerViewScrollEventObserver(): Observer<RecyclerViewScrollEvent> = scrollSubject

        private val stickerSubject = PublishSubject.create<StickerData>()
        fun stickerActionObservable(): Observable<StickerData> = stickerSubject
        fun stickerActionObserver(): Observer<StickerData> = stickerSubject

        private val goodsSubject = PublishSubject.create<ResultGoodsCouponsInfoV2>()
        fun couponInfoUpdateObservable(): Observable<ResultGoodsCouponsInfoV2> = goodsSubject
        fun couponInfoUpdateObserver(): Observer<ResultGoodsCouponsInfoV2> = goodsSubject

        /**
         * There is one instance per scope. helper() and goodsRepo() return this same object, so
         * state written through one is seen through the other.
         */
        private val helper = PageDelegate()

        fun helper(): PageDelegate = helper

        fun goodsRepo(): PageDelegate = helper

        /**
         * The controller itself implements both GoodsFilterListener and FilterTagCallback.
         */
        fun goodsFilterListener(): GoodsFilterListener = controller

        fun filterTagCallback(): FilterTagCallback = controller

        /**
         * Each call returns a new instance, and presenter() and trackHelper() do the same. Callers
         * that need a shared object must keep the one they receive.
         */
        fun getAdapter(): MultiTypeAdapter = MultiTypeAdapter()

        fun presenter(): ResultGoodsPresenter = ResultGoodsPresenter(view)

        fun trackHelper(): ResultGoodsTracker = ResultGoodsTracker(
                object : ResultGoodsInfo {

                    // This value is computed once, when the tracker is created, from the intent
                    // that launched the activity.
                    private val referPage: String = SearchIntentHelper.getNormalizedSourceInvariant(activity.intent)
                    override fun getSearchId(): String = helper().getRequestParams().searchId

                    override fun getPageId(): String = helper().getSearchAction().keyword

                    override fun getLeadingCardCount(): Int = helper().getGoodsPageIndex()

                    override fun getFilterTagGroups(): List<Any> = helper().getFilterUiData().goodFilters

                    override fun getExtraParams(): String = helper().getSearchAction().wordRequestId

                    override fun getWordFrom(): SearchActionType = helper().getSearchAction().wordFrom

                    // Falls back to the refer page taken from the launching intent
                    override fun getReferPage(): String =
                            helper().getFilterCallback()?.let { SearchIntentHelper.normalizeSourceInvariant(it.strValue) } ?: referPage

                }
        )
    }


    interface GoodsDependency {

        fun activity(): XhsActivity
        fun getNoteUpdates(): Observable<ResultType>

        fun getActionEvents(): Observable<SearchActionData>
        /**
         * A PublishSubject is returned, so consumers can both subscribe to search input actions
         * and emit them.
         */
        fun getTrackEvents(): PublishSubject<SearchInputAction>

        fun getStateEvents(): Observable<ResultItemViewScrollBean>
        /**
         * An Observer is returned, so the page pushes GoodsArrangement values out to the host
         * rather than receiving them.
         */
        fun stateEvents(): Observer<GoodsArrangement>

        fun getPageIndexEvents(): Observable<Int>

        fun getRefreshEvents(): Observable<Unit>
        fun resetEvents(): Observable<Unit>
    }

}
