/*
 * Assembles the autocomplete screen. build inflates the view, creates a controller, builds a
 * component from the parent dependency with the nested router object as its module, injects the
 * controller and wraps all three in the router type imported here under the AutoCompleteLinker
 * alias. The nested router holds one SearchState, seeded from the activity's intent, and hands out
 * the presenter, list adapter and tracker that read from it. Keyword, page-info and stack streams
 * come in through the dependency interface, and action data, close and stack changes go back out
 * through its observers.
 */
package app.search.autocomplete

import android.view.LayoutInflater
import android.view.ViewGroup
import search.common.SearchIntentHelper
import app.search.autocomplete.AutoCompleteRouter as AutoCompleteLinker
import search.model.SearchPageType
import search.page.FeedSource
import search.page.RecommendPosition
import search.page.RecommendType
import search.tracking.SearchTracker
import search.tracking.TrackData
import search.result.page.ResultType
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.Component
import com.lorvodex.foundation.framework.v2.ViewRouter
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.entities.SearchActionData
import com.lorvodex.lanbevio.search.recommend.autocomplete.AutoCompleteView
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject

class AutoCompleteBuilder(
    dependency: AutoCompleteDependency
) : BaseBuilder<AutoCompleteView, AutoCompleteLinker, AutoCompleteBuilder.AutoCompleteDependency>(dependency) {

    /**
     * The controller is injected before the linker is built around it, so it is fully wired by the
     * time the caller receives the linker. The nested AutoCompleteRouter supplies the module here,
     * while the returned object is the aliased top-level router.
     */
    fun build(parentViewGroup: ViewGroup): AutoCompleteLinker {
        val view = createView(parentViewGroup)
        val controller = AutoCompleteController()

        val component = AutoCompleteComponentImpl
            .builder()
            .setDependencies(dependency)
            .setModule(AutoCompleteRouter(view, controller, dependency.activity()))
            .build()
        component.inject(controller)

        return AutoCompleteLinker(view, controller, component)
    }

    /**
     * attachToRoot is false, so the parent only supplies layout params. The cast throws
     * ClassCastException if the layout's root is not an AutoCompleteView.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): AutoCompleteView {
        val view = inflater.inflate(R.layout.lanbevio_auto_complete_page_refactor, parentViewGroup, false)
        return view as AutoCompleteView
    }


    interface AutoCompleteDependency {

        fun activity(): XhsActivity
        fun keywordStream(): io.reactivex.Observable<String>
        fun pageInfoStream(): io.reactivex.Observable<ResultType>
        fun getStackType(): RecommendPosition
        fun stackChangeStream(): Observable<Pair<RecommendPosition, FeedSource>>
        fun actionStream(): BehaviorSubject<Pair<SearchPageType, Any>>
        fun actionDataSingle(): Observer<SearchActionData>
        fun closeSingle(): Observer<Unit>
        fun stackSingle(): Observer<Pair<RecommendPosition, RecommendType>>
    }

    interface AutoCompleteComponent : Component<AutoCompleteController> {

    }

    class AutoCompleteRouter(view: AutoCompleteView, controller: AutoCompleteController, val activity: XhsActivity)
        : ViewRouter<AutoCompleteView, AutoCompleteController>(view, controller) {

        /**
         * The fallback keyword and id are read from the activity intent once, when this router is
         * created. Later changes to the intent are not picked up.
         */
        val searchState = SearchState().apply {
            setFallbackKeyword(SearchIntentHelper.getNormalizedSourceInvariant(activity.intent))
            setCplId(SearchIntentHelper.getWordRequestId(activity.intent))
        }

        fun searchState(): SearchState = searchState

        fun getAdapter() = MultiTypeAdapter()

        fun presenter() = AutoCompletePresenter(view)

        /**
         * The anonymous TrackData reads searchState on every call instead of copying its values.
         * Each tracked event therefore sees the keyword, result type and feed type that are
         * current at that moment.
         */
        fun trackHelper(): SearchTracker = SearchTracker(object : TrackData {
            override fun getPageId(): String {
                return searchState.searchKeyword
            }

            override fun getPageSource(): ResultType {
                return searchState.resultType
            }

            override fun getPageType(): FeedSource {
                return searchState.feedType
            }
        })
    }
}
