/*
 * Assembles the right-side filter page: build inflates its view, creates a
 * ResultSkuRightFilterController and builds the component from the dependency and a Module holding
 * the hosting activity, returning them in a ResultSkuRightFilterRouter. The Module takes its
 * inputs from the activity's launching intent, namely the filter data wrapper, keyword and count.
 * It also supplies a presenter, repository, tag adapter, tracker, list adapter and one
 * BehaviorSubject.
 */
package lanbevio.sku.rightfilter

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import sku.page.track.SkuPageTracker
import sku.filter.taggroup.FilterTagGroupAdapter
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.ViewRouter
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.search.result.entities.ResultSkuFilterDataWrapper
import com.lorvodex.lanbevio.search.result.sku.item.right_filter.page.ResultSkuRightFilterPresenter
import com.lorvodex.lanbevio.search.result.sku.item.right_filter.page.ResultSkuRightFilterView
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import dagger.Provides
import io.reactivex.subjects.BehaviorSubject

/**
 * 右侧筛选页Builder
 */
class RightFilterBuilder(dependency: Dependency)
    : BaseBuilder<ResultSkuRightFilterView, ResultSkuRightFilterRouter, RightFilterBuilder.Dependency>(dependency) {

    /**
     * The activity is passed in here because Dependency declares nothing the builder could obtain
     * it from.
     */
    fun build(parentViewGroup: ViewGroup, activity: XhsActivity):ResultSkuRightFilterRouter {
        val view = createView(parentViewGroup)
        val controller = ResultSkuRightFilterController()
        val component = RightFilterComponentImpl.builder().setDependencies(dependency).setModule(Module(view, controller, activity)).build()
        return ResultSkuRightFilterRouter(view, controller, component)
    }

    interface Dependency

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ResultSkuRightFilterView {
        return inflater.inflate(R.layout.lanbevio_result_goods_entity_right_filter, parentViewGroup, false) as ResultSkuRightFilterView
    }

    interface Component : com.lorvodex.foundation.framework.v2.Component<ResultSkuRightFilterController> {
        fun bindPresenter(presenter: ResultSkuRightFilterPresenter)

        fun bindFilterModel(filterModel: FilterTagGroupAdapter)
    }

    class Module(view: ResultSkuRightFilterView, controller: ResultSkuRightFilterController, private val activity: XhsActivity) : ViewRouter<ResultSkuRightFilterView, ResultSkuRightFilterController>(view, controller) {
        @Provides
        fun presenter() = ResultSkuRightFilterPresenter(view)

        @Provides
        fun activity(): XhsActivity = activity

        /**
         * The cast throws if the extra under this key is missing or is not a
         * ResultSkuFilterDataWrapper; the string extras below fall back to an empty string
         * instead.
         */
        @Provides
        fun getFilterDataWrapper() = activity.intent.getParcelableExtra<Parcelable>("outter_data") as ResultSkuFilterDataWrapper

        @Provides
        fun getKeyword(): String = activity.intent.getStringExtra("keyword") ?: ""

        @Provides
        fun getFilterCount(): String = activity.intent.getStringExtra("data_ResultSkuFilterCount") ?: ""

        @Provides
        fun createDataStore(): UserRepository = UserRepository()

        /**
         * Held as a field so each call of getSubject returns this one instance; as a
         * BehaviorSubject it replays the latest value to late subscribers.
         */
        private val subject = BehaviorSubject.create<Any>()

        @Provides
        fun getSubject(): BehaviorSubject<Any> = subject

        @Provides
        fun createFilterModel() = FilterTagGroupAdapter()

        @Provides
        fun trackHelper() = SkuPageTracker()

        @Provides
        fun adapter() = MultiTypeAdapter()
    }
}
