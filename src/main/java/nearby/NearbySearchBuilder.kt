/*
 * Assembles the nearby search screen. It inflates a NearbySearchView, creates a SearchController
 * and wraps both with the activity in a Module. It then builds NearbySearchComponent from the
 * dependency and that module, and returns a NearbySearchRouter. Component also extends
 * RecommendBuilder.Dependency, so the recommend child can be built from it.
 */
package nearby

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.nearby.NearbySearchView
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.ViewRouter
import nearby.recommend.RecommendBuilder
import nearby.search.model.SearchType
import io.reactivex.Observable
import io.reactivex.Observer
import search.model.SearchPageType

class NearbySearchBuilder(dependency: Dependency) : BaseBuilder<NearbySearchView, NearbySearchRouter, NearbySearchBuilder.Dependency>(dependency) {

  /**
   * createView inflates through inflateView; view and controller must exist before the Module, and
   * the Module before the component.
   */
  fun build(container: ViewGroup, activity: XhsActivity): NearbySearchRouter {
    val view = createView(container)
    val controller = SearchController()

    val module = Module(view, controller, activity)

    val builder = NearbySearchComponent.builder()
    builder.setSearchDependencies(dependency)
    builder.setSearchModule(module)

    val component = builder.build()
    return NearbySearchRouter(view, controller, component)
  }

  override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): NearbySearchView {
    return inflater.inflate(R.layout.lanbevio_nearby_search_view_layout, parent, false) as NearbySearchView
  }

  interface Component : com.lorvodex.foundation.framework.v2.Component<SearchController>, RecommendBuilder.Dependency

  interface Dependency

  /**
   * stateSubject is one BehaviorSubject shared by both accessors. Values pushed through
   * stateObservable reach stateStream subscribers, and a late subscriber first gets the latest
   * SearchType.
   */
  class Module(view: NearbySearchView, controller: SearchController, private val activity: XhsActivity) :
    ViewRouter<NearbySearchView, SearchController>(view, controller) {

    val stateSubject = io.reactivex.subjects.BehaviorSubject.create<SearchType>()

    fun stateStream(): Observable<SearchType> = stateSubject

    fun stateObservable(): Observer<SearchType> = stateSubject

    /**
     * Each call returns a new subject. The BehaviorSubject replays its latest pair to new
     * subscribers; the PublishSubject only delivers values sent after subscription.
     */
    fun createVisibilitySubject(): io.reactivex.subjects.Subject<Boolean> = io.reactivex.subjects.PublishSubject.create()

    fun createStateSubject(): io.reactivex.subjects.BehaviorSubject<kotlin.Pair<SearchPageType, Any>> = io.reactivex.subjects.BehaviorSubject.create()

    fun activity() = activity

    /**
     * Builds a new presenter around the module's view on each call.
     */
    fun presenter() = NearbySearchPresenter(view)
  }
}
