/*
 * Assembles the goods right-filter page. build inflates the view through inflateView, creates a
 * controller, and builds a Dagger component from the parent dependency and a PageModule, then
 * returns a router holding all three. PageModule supplies the page's objects, most of them read
 * from the hosting activity's intent extras. RightFilterComponent injects those objects into the
 * presenter and the two filter adapters.
 */
package search.result.goods.rightfilter

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import search.goods.filter.adapter.FilterPriceRegionAdapter
import search.goods.filter.adapter.FilterTagGroupAdapter
import app.search.goodsfilter.track.GoodsFilterTracker
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.Component
import com.lorvodex.foundation.framework.v2.ViewRouter
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterDataWrapper
import com.lorvodex.lanbevio.search.result.goods.right_filter.page.ResultGoodsRightFilterPresenter
import com.lorvodex.lanbevio.search.result.goods.right_filter.page.ResultGoodsRightFilterView
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import io.reactivex.subjects.BehaviorSubject

class RightFilterBuilder(dependency: ParentComponent) : BaseBuilder<ResultGoodsRightFilterView, ResultGoodsRightFilterRouter, RightFilterBuilder.ParentComponent>(dependency) {


    /**
     * Each call creates a fresh PageModule, so every built page gets its own event bus.
     */
    fun build(parentViewGroup: ViewGroup, activity: XhsActivity): ResultGoodsRightFilterRouter {
        val view = super.createView(parentViewGroup)
        val controller = ResultGoodsRightFilterController()
        val component = DaggerRightFilterComponent.builder()
            .parentComponent(dependency).pageModule(PageModule(view, controller, activity)).build()

        return ResultGoodsRightFilterRouter(view, controller, component)
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ResultGoodsRightFilterView {
        // The layout's root must be a ResultGoodsRightFilterView, or the cast throws.
        return inflater.inflate(R.layout.lanbevio_result_goods_right_filter, parentViewGroup, false) as ResultGoodsRightFilterView
    }

    class PageModule(view: ResultGoodsRightFilterView, controller: ResultGoodsRightFilterController, private val activity: XhsActivity
    ) : ViewRouter<ResultGoodsRightFilterView, ResultGoodsRightFilterController>(view, controller) {

        /**
         * The subject is created once per module, so everything given eventBus shares one subject,
         * and a new subscriber first receives the latest event sent.
         */
        private val behaviorSubject: BehaviorSubject<Any> = BehaviorSubject.create()

        /**
         * This provider and the other adapter, fetcher, presenter and tracker providers below
         * build a new object on each call, unlike eventBus.
         */
        fun adapter(): MultiTypeAdapter {
            return MultiTypeAdapter()
        }

        fun goodsCountFetcher(): GoodsCountFetcher {
            return GoodsCountFetcher()
        }

        /**
         * String extras default to an empty string when the intent lacks them, so these methods
         * never return null.
         */
        fun provideFilterCount(): String {
            return activity.intent.getStringExtra("data_ResultGoodsFilterCount") ?: ""
        }

        fun pageId(): String {
            return activity.intent.getStringExtra("outter_data_ResultGoodsSortType") ?: ""
        }

        fun filterDataWrapper(): ResultGoodsFilterDataWrapper {
            // Unlike the string extras, this one has no default: the intent must carry a
            // ResultGoodsFilterDataWrapper under "outter_data", otherwise the cast throws.
            return activity.intent.getParcelableExtra<Parcelable>("outter_data") as ResultGoodsFilterDataWrapper
        }

        fun searchSession(): String {
            return activity.intent.getStringExtra("outter_data_SearchId") ?: ""
        }

        fun keyword(): String {
            return activity.intent.getStringExtra("keyword") ?: ""
        }

        /** The source the search came from ("source" extra), sent with the count request. */
        fun searchSource(): String {
            return activity.intent.getStringExtra("source") ?: ""
        }

        fun keywordSource(): String {
            return activity.intent.getStringExtra("outter_data_SearchWordFrom") ?: ""
        }

        fun filterPriceRegionAdapter(): FilterPriceRegionAdapter {
            return FilterPriceRegionAdapter()
        }

        fun filterTagGroupAdapter(): FilterTagGroupAdapter {
            return FilterTagGroupAdapter()
        }

        fun eventBus(): BehaviorSubject<Any> {
            return behaviorSubject
        }

        fun activity(): XhsActivity {
            return activity
        }

        fun presenter(): ResultGoodsRightFilterPresenter {
            // The presenter wraps the same view that build created and passed into this module.
            return ResultGoodsRightFilterPresenter(view)
        }

        fun trackHelper(): GoodsFilterTracker {
            return GoodsFilterTracker()
        }
    }

    /**
     * Provides members injection for the presenter and both filter adapters, which PageModule
     * creates without their dependencies.
     */
    interface RightFilterComponent : Component<ResultGoodsRightFilterController> {
        fun inject(presenter: ResultGoodsRightFilterPresenter)
        fun inject(priceRegionAdapter: FilterPriceRegionAdapter)
        fun inject(tagGroupAdapter: FilterTagGroupAdapter)
    }

    /*需要提供的依赖参数*/
    interface ParentComponent
}
