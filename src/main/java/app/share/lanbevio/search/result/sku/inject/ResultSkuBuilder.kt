/*
 * Assembles the SKU result page: build inflates the page view, pairs it with a new SkuFilterPage
 * controller, and builds a Dagger component from the parent Dependency plus a Module, returning
 * all three in a ResultSkuLinker. The Module owns the page's shared state: a SkuFilterStore seeded
 * from the launching intent, and one event subject handed out as both the read side and the write
 * side. The tracker it provides reads that store on every call, so tracked values follow later
 * filter changes rather than a snapshot taken at build time.
 */
package app.share.lanbevio.search.result.sku.inject

import android.view.LayoutInflater
import android.view.ViewGroup
import lanbevio.search.model.SearchGoodsItem
import search.common.SearchIntentHelper
import search.result.feedback.FilterActionEvent
import app.search.goods.sku.SkuFilterOption
import app.search.goods.sku.SkuFilterStore
import app.search.goods.sku.SkuSearchParams
import app.search.goods.sku.SkuTracker
import app.search.goods.sku.SkuFilterJsonKt.buildSkuFilterJson
import search.result.sku.inject.DaggerResultSkuComponent
import search.result.sku.inject.ResultSkuLinker
import search.result.sku.inject.ResultSkuPresenter
import search.result.sku.inject.SkuFilterPage
import lanbevio.goods.entity.GoodsEntityBuilder
import app.share.lanbevio.search.result.sku.sticker.SkuStickerBuilder
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.ViewRouter
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.entities.SearchActionData
import com.lorvodex.lanbevio.search.result.sku.activity.ResultSkuActivity
import com.lorvodex.lanbevio.search.result.sku.page.ResultSkuView
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class ResultSkuBuilder(dependency: Dependency)
    : BaseBuilder<ResultSkuView, ResultSkuLinker, ResultSkuBuilder.Dependency>(dependency) {

    fun build(parentViewGroup: ViewGroup): ResultSkuLinker {
        val view = createView(parentViewGroup)
        val controller = SkuFilterPage()
        // The component is built on each call, so each build gets its own Module and therefore its
        // own filter store and event subject.
        val component = DaggerResultSkuComponent.builder()
                .dependency(dependency)
                .module(Module(view, controller, dependency.activity()))
                .build()
        return ResultSkuLinker(view, controller, component)
    }

    interface Dependency {
        fun getActionEvents(): Observable<SearchActionData>
        fun getRefreshEvents(): Observable<Unit>
        fun activity(): XhsActivity
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ResultSkuView {
        return inflater.inflate(R.layout.lanbevio_result_goods_entity_view, parentViewGroup, false)
                as ResultSkuView
    }

    /**
     * Because it also extends the sticker and goods-entity dependency interfaces, this component
     * can be handed to those child builders as their dependency.
     */
    interface Component : com.lorvodex.foundation.framework.v2.Component<SkuFilterPage>, SkuStickerBuilder.Dependency, GoodsEntityBuilder.GoodsEntityDependency

    class Module(view: ResultSkuView, controller: SkuFilterPage, val activity: XhsActivity) : ViewRouter<ResultSkuView, SkuFilterPage>(view, controller) {
        @Provides
        fun presenter() = ResultSkuPresenter(view)

        @Provides
        fun trackHelper() = SkuTracker(object : SkuSearchParams {
            override fun getKeyword() = filterState.actionData.keyword

            override fun getSortType() = filterState.actionData.wordFrom

            override fun getFilters() = buildSkuFilterJson(filterState.skuFilters, filterState.purchaseAvailable, filterState.xhsOsio)

            override fun getSource() = filterState.source

            override fun getSearchId() = filterState.searchId

            // Counts only goods entries: with five result items of which three are
            // SearchGoodsItem, this returns 3.
            override fun getPageSize() = filterState.resultItems.filterIsInstance<SearchGoodsItem>().size

            override fun isPurchaseable(): Boolean = activity is ResultSkuActivity
        })

        /**
         * One subject backs both getEvents and getEventStream, so events pushed through the
         * Observer reach every subscriber of the Observable.
         */
        private val subject: Subject<FilterActionEvent> = PublishSubject.create()

        @Provides
        fun getEvents(): Observable<FilterActionEvent> = subject

        @Provides
        fun getEventStream(): Observer<FilterActionEvent> = subject

        /**
         * Must stay declared above the init block, because property initializers and init blocks
         * run in source order and the init block writes to this store.
         */
        private val filterState = SkuFilterStore()

        // seed the filter store with the source taken from the launching intent
        init {
            filterState.source = SearchIntentHelper.getNormalizedSource(activity.intent)
        }

        @Provides
        fun getFilterState() = filterState

        /**
         * Unlike the event subject above, each of these subject methods creates a new
         * PublishSubject on every call.
         */
        @Provides
        fun createPairSubject(): Subject<Triple<FilterActionEvent, SkuFilterOption, Boolean>> = PublishSubject.create()

        @Provides
        fun createActionSubject(): Subject<FilterActionEvent> = PublishSubject.create()

        @Provides
        fun createRedirectSubject(): Subject<Pair<SearchGoodsItem, Int>> = PublishSubject.create()

        @Provides
        fun createTitleSubject(): Subject<Triple<FilterActionEvent, String, Int>> = PublishSubject.create()

        @Provides
        fun adapter() = MultiTypeAdapter()
    }
}
