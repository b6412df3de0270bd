/*
 * Builds the nearby recommend section. It inflates a plain ViewGroup layout, creates a
 * SearchController and a Module carrying the given RecommendPosition, and builds
 * DaggerSearchComponent from the parent dependency and that module. The result is a
 * NearbyRecommendRouter. The parent must supply a SearchType stream, a page-state BehaviorSubject
 * and the activity. Component extends the toolbar, trending and autocomplete dependencies so those
 * children can be built from it. The Module owns four String BehaviorSubjects, each reachable
 * through a read-side and a write-side accessor.
 */
package nearby.recommend

import android.view.LayoutInflater
import android.view.ViewGroup
import app.nearby.autocomplete.NearbyAutoCompleteBuilder
import app.nearby.trending.NearbyTrendingBuilder
import com.lorvodex.lanbevio.R
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.ViewRouter
import nearby.search.model.SearchType
import io.reactivex.Observable
import io.reactivex.Observer
import search.model.SearchPageType
import search.page.RecommendPosition
import search.recommend.toolbar.RecommendToolbarBuilder

/**
 * stackType is kept for the builder's lifetime and passed to every Module that build creates.
 */
class RecommendBuilder(dependency: Dependency, private val stackType: RecommendPosition) :
  BaseBuilder<ViewGroup, NearbyRecommendRouter, RecommendBuilder.Dependency>(dependency) {

  fun build(container: ViewGroup): NearbyRecommendRouter {
    val view = createView(container)

    val controller = SearchController()

    val module = Module(view, controller, stackType)

    // The dependency is passed to the component method and the module to searchModule before
    // build; the router gets the view and controller from this same call.
    val builder = DaggerSearchComponent.builder()
    builder.component(dependency)
    builder.searchModule(module)

    val component = builder.build()
    return NearbyRecommendRouter(view, controller, component)
  }

  override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): ViewGroup {
    return inflater.inflate(R.layout.lanbevio_nearby_recommend_layout, parent, false) as ViewGroup
  }

  interface Component : com.lorvodex.foundation.framework.v2.Component<SearchController>, RecommendToolbarBuilder.RecommendToolbarDependency,
    NearbyTrendingBuilder.NearbyTrendingDependency, NearbyAutoCompleteBuilder.NearbyAutoCompleteDependency

  /**
   * The page-state subject is a BehaviorSubject, so a newly built section receives the latest page
   * state on subscribing.
   */
  interface Dependency {
    fun modelStream(): Observable<SearchType>

    fun stateSubject(): io.reactivex.subjects.BehaviorSubject<kotlin.Pair<SearchPageType, Any>>

    fun activity(): XhsActivity
  }

  class Module(group: ViewGroup,
               controller: SearchController,
               stackType: RecommendPosition)
    : ViewRouter<ViewGroup, SearchController>(group, controller) {

    /**
     * None of the four subjects has an initial value, so subscribers get nothing until the first
     * onNext, then always the latest string.
     */
    val titleSubject = io.reactivex.subjects.BehaviorSubject.create<String>()
    val descSubject = io.reactivex.subjects.BehaviorSubject.create<String>()
    val tagSubject = io.reactivex.subjects.BehaviorSubject.create<String>()
    val brandSubject = io.reactivex.subjects.BehaviorSubject.create<String>()

    /**
     * The Stream and Observable accessors return the same instance, typed as read side and as
     * write side.
     */
    fun brandStream(): Observable<String> = brandSubject

    fun brandObservable(): Observer<String> = brandSubject

    /**
     * Each call returns a new PublishSubject that does not replay values sent before subscription.
     */
    fun createEventSubject(): io.reactivex.subjects.PublishSubject<String> = io.reactivex.subjects.PublishSubject.create()

    fun titleStream(): Observable<String> = titleSubject

    fun titleObservable(): Observer<String> = titleSubject

    fun createVisibilitySubject(): io.reactivex.subjects.Subject<Boolean> = io.reactivex.subjects.PublishSubject.create()

    fun tagStream(): Observable<String> = tagSubject

    fun tagObservable(): Observer<String> = tagSubject

    fun descStream(): Observable<String> = descSubject

    fun descObservable(): Observer<String> = descSubject

    /**
     * Builds a new NearbyRecommendView around the module's view on each call.
     */
    fun presenter() = NearbyRecommendView(view)
  }
}
