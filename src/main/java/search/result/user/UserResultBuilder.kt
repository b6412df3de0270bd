/*
 * Builds the user-results search page and wires its parts together. `build` inflates the view,
 * creates a controller and an interactor, and hands the dependency and the interactor to a
 * generated component; the view, controller and component are then wrapped in a linker. The
 * interactor creates one repository and one adapter that last as long as it does. The data sources
 * it creates and the tracker all share those same instances. The tracker's info provider reads the
 * repository's fields on every call, so it always reports the repository's current search data
 * rather than a snapshot.
 */
package search.result.user

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.entities.SearchActionData
import search.common.SearchIntentHelper
import lanbevio.search.model.SearchActionType
import search.model.SearchInputAction
import search.result.page.ResultType
import recommend.user.RecommendUserBuilder
import recommend.user.UserItemPresenter
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import app.search.user.UserItemActionConsumer
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.Component
import com.lorvodex.foundation.framework.v2.ViewRouter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import com.lorvodex.lanbevio.search.result.user.SearchResultUserView
import search.result.user.SearchResultUserLinker as UserResultLinker
import search.result.user.SearchResultUserPresenter as UserResultPresenter
import search.result.user.SearchResultUserComponent as DaggerSearchResultUserComponent
import search.result.user.SearchResultInfo as SearchInfoProvider

class UserResultBuilder constructor(dependency: UserResultBuilder.UserResultDependency) : BaseBuilder<SearchResultUserView, UserResultLinker, UserResultBuilder.UserResultDependency>(dependency) {

    /**
     * Streams and context the parent page must supply; `activity()` is read once in `build` and
     * also serves as the intent source for the refer-page fallback.
     */
    interface UserResultDependency {
        fun getNoteUpdates(): Observable<ResultType>
        fun getActionEvents(): Observable<SearchActionData>
        fun getTrackEvents(): PublishSubject<SearchInputAction>
        fun activity(): XhsActivity
        fun getRefreshEvents(): Observable<Unit>
    }

    interface UserResultComponent : Component<UserResultController>, RecommendUserBuilder.RecommendUserDependency

    /**
     * 1. create repository
     * 2. create presenter
     * 3. create adapter
     * 4. create data source
     */
    class UserResultInteractor constructor(
            view: SearchResultUserView,
            controller: UserResultController,
            val activity: XhsActivity)
        : ViewRouter<SearchResultUserView, UserResultController>(view, controller) {

        private val repository = UserResultRepository()

        private val adapter = MultiTypeAdapter()


        /**
         * Each getter reads the repository at call time, so after `onSearchActionData` or
         * `resetSearch` (which makes a new search id) the tracker reports the new values without
         * being rebuilt.
         */
        val searchInfoProvider = SearchUserTracker(object : SearchInfoProvider {
            override fun getKeyword(): String = repository.searchActionData.keyword
            override fun getSearchFilter(): SearchActionType = repository.searchActionData.wordFrom
            override fun getSearchId(): String = repository.searchParams.searchId

            // Prefers the type name of the tab set by `processToolbarEvents`; whenever the helper
            // gives null for it (`recommendUserData` starts as null), the value derived from the
            // activity's intent is used instead.
            override fun getReferPage(): String {
                return SearchIntentHelper.getSearchTypeName(repository.recommendUserData) ?: SearchIntentHelper.getNormalizedSourceInvariant(activity.intent)
            }
        })


        fun getModel(): UserResultRepository = repository

        fun provideAdapter(): MultiTypeAdapter = adapter

        // Create Data Source For Result Feature
        fun createDataSource(): UserItemActionConsumer {
            // Each call makes a new presenter, but all of them share this interactor's repository,
            // adapter, controller and tracker, so list changes made through one are seen by the
            // others.
            return UserItemPresenter(view.context, repository, adapter, controller, searchInfoProvider)
        }

        /**
         * Returns the same tracker instance as `searchInfoProvider`, not a copy.
         */
        fun tracker(): SearchUserTracker = searchInfoProvider

        // Create Presenter For Result Feature
        fun presenter(): UserResultPresenter {
            // A new presenter is made on each call; it gets only the view, not the repository or
            // adapter.
            return UserResultPresenter(view)
        }

    }


    /**
     * The view is made first because the interactor needs it, and the interactor must exist before
     * the component, which receives it through `setComponent`.
     */
    fun build(parentViewGroup: ViewGroup): UserResultLinker {
        val view = createView(parentViewGroup)
        val controller = UserResultController()
        val interactor = UserResultInteractor(view, controller, dependency.activity())
        val component = DaggerSearchResultUserComponent
                .builder()
                .setDependencies(dependency)
                .setComponent(interactor)
                .build()
        return UserResultLinker(view, controller, component)
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): SearchResultUserView {
        // Inflated with `attachToRoot` false so the parent's layout params apply without
        // attaching; the cast requires the layout's root to be a `SearchResultUserView`.
        return inflater.inflate(R.layout.lanbevio_result_user_layout, parentViewGroup, false) as SearchResultUserView
    }

}
