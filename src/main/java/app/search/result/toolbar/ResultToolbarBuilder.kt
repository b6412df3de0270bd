/*
 * Assembles the search result toolbar. build takes the supplied view, or creates one under the
 * parent group when none is given, and pairs it with a new ResultGoodsController. It then builds a
 * component from the parent's dependency and a Module that wraps that same view and controller.
 * The Module supplies the ResultToolbarPresenter, and ResultToolbarDependency is where the parent
 * passes in its click observer and event streams.
 */
package app.search.result.toolbar

import android.view.LayoutInflater
import android.view.ViewGroup
import search.model.SearchInputAction
import search.model.SearchPageType
import search.result.page.ResultType
import com.app.search.page.result.arrangement.GoodsArrangement
import app.search.result.toolbar.ResultGoodsComponent as DaggerResultToolbarBuilder_ResultToolbarComponent
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.ViewRouter
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.search.result.toolbar.ResultToolbarView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observer

class ResultToolbarBuilder(dependency: ResultToolbarDependency) : BaseBuilder<ResultToolbarView, ResultToolbarLinker, ResultToolbarBuilder.ResultToolbarDependency>(dependency) {

    fun build(parentViewGroup: ViewGroup, view: ResultToolbarView?): ResultToolbarLinker {
        // A null view is replaced by one made through createView for the given parent group.
        val toolbarView = view ?: createView(parentViewGroup)
        val controller = ResultGoodsController()
        // Both component(dependency) and module(...) are set before build(), so the component can
        // reach the parent's streams and this module's presenter.
        val builder = DaggerResultToolbarBuilder_ResultToolbarComponent.builder()
        builder.component(dependency)
        builder.module(Module(toolbarView, controller))
        val component = builder.build()
        // The linker gets the same view and controller instances that the module wraps, so
        // presenter and linker act on one view.
        return ResultToolbarLinker(toolbarView, controller, component)
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ResultToolbarView {
        // attachToRoot is false, so the inflated view comes back unattached and the caller adds
        // it. The cast fails if the layout's root is not a ResultToolbarView.
        return inflater.inflate(R.layout.lanbevio_search_result_tool_bar, parentViewGroup, false) as ResultToolbarView
    }

    @dagger.Module
    class Module(view: ResultToolbarView, controller: ResultGoodsController) : ViewRouter<ResultToolbarView, ResultGoodsController>(view, controller) {
        @Provides
        fun presenter(): ResultToolbarPresenter {
            // The method has no scope annotation, so each injection gets a new presenter bound to
            // the module's view.
            return ResultToolbarPresenter(view)
        }
    }

    /**
     * Everything the toolbar reads from or reports to its parent goes through these members, and
     * the component declares this interface as a dependency.
     */
    interface ResultToolbarDependency {
        fun searchClickSingle(): Observer<Unit>
        fun getTrackEvents(): PublishSubject<SearchInputAction>
        fun getNoteUpdates(): Observable<ResultType>
        fun inputTextStream(): Observable<String>
        fun searchParamStream(): Observable<GoodsArrangement>
        fun eventSubject(): BehaviorSubject<Pair<SearchPageType, Any>>
    }

    @Component(dependencies = [ResultToolbarDependency::class], modules = [Module::class])
    interface ResultToolbarComponent : com.lorvodex.foundation.framework.v2.Component<ResultGoodsController>
}
