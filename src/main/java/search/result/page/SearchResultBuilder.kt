/*
 * Assembles the search result page by inflating one of two result layouts according to an
 * experiment flag, creating a SearchResultController, and building a SearchActionComponent from
 * Dependency and a SearchResultScope module; these are returned together as a ResultLinker.
 * SearchResultScope owns RxJava subjects for count, arrangement, scroll, keyword, store adapter
 * updates and share pairs. It hands most of them out twice, as an Observable for readers and an
 * Observer for writers, so whatever one part of the page pushes in reaches the subscribers of that
 * same subject. Component also extends the dependency interfaces of the note, user, sku, goods,
 * toolbar and poi result builders, so this one component can serve those child pages.
 */
package search.result.page

import android.view.LayoutInflater
import android.view.ViewGroup
import app.search.experiment.SearchExperiments
import search.model.SearchInputAction
import search.model.SearchPageType
import com.app.search.page.result.arrangement.GoodsArrangement as Arrangement
import app.search.result.track.GoodsBuilder
import search.result.note.SearchResultNoteBuilder
import app.poi.search.SearchResultPoiBuilder
import app.share.lanbevio.search.result.sku.inject.ResultSkuBuilder as SkuBuilder
import app.search.result.toolbar.ResultToolbarBuilder
import search.result.user.UserResultBuilder
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.ViewRouter
import app.share.sharing.ShareListener
import app.share.sharing.screenshot.ScreenshotShare
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.entities.SearchActionData
import com.lorvodex.lanbevio.search.result.ResultLinker
import com.lorvodex.lanbevio.search.result.SearchResultView
import com.lorvodex.foundation.framework.v2.XhsActivity
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class SearchResultBuilder(dependency: Dependency) : BaseBuilder<SearchResultView, ResultLinker, SearchResultBuilder.Dependency>(dependency) {

    interface Dependency {
        fun actionStream(): BehaviorSubject<Pair<SearchPageType, Any>>
        fun activity(): XhsActivity
        fun pageInfoStream(): Observable<ResultType>
        fun searchActionStream(): Observable<SearchActionData>
        fun backPressStream(): Observable<Unit>
        fun sortStream(): PublishSubject<SearchInputAction>
        fun viewStateSingle(): Observer<ResultType>
        fun keywordStream(): Observable<String>
    }

    fun build(parentViewGroup: ViewGroup): ResultLinker {
        val view = createView(parentViewGroup)
        val controller = SearchResultController()
        val depend = dependency
        // depend is just the builder's dependency; the same controller instance goes into both the
        // scope and the ResultLinker.
        val component = SearchActionComponent.builder().setDependencies(depend).setModule(SearchResultScope(view, controller)).build()
        return ResultLinker(view, controller, component)
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): SearchResultView {
        // The flag is read each time inflateView runs, so a change applies to the next page
        // inflated, not to pages already shown.
        val l = if (SearchExperiments.instance.isToolbarNotCollapsed()) {
            R.layout.lanbevio_search_result_layout_not_collapse_toolbar
        } else {
            R.layout.lanbevio_search_result_layout
        }
        val presenter = inflater.inflate(l, parentViewGroup, false) as SearchResultView
        return presenter
    }

    interface Component : com.lorvodex.foundation.framework.v2.Component<SearchResultController>, SearchResultNoteBuilder.Dependency, UserResultBuilder.UserResultDependency, SkuBuilder.Dependency, GoodsBuilder.GoodsDependency, ResultToolbarBuilder.ResultToolbarDependency, SearchResultPoiBuilder.SearchResultPoiDependency

    class SearchResultScope
    (view: SearchResultView, controller: SearchResultController) : ViewRouter<SearchResultView, SearchResultController>(view, controller) {

        // Because this is a BehaviorSubject, a subscriber that joins after an arrangement was set
        // still receives it immediately.
        private val arrangementDataStream: BehaviorSubject<Arrangement> = BehaviorSubject.create<Arrangement>()
        private val loadMoreStream: PublishSubject<Any> = PublishSubject.create<Any>()
        // Because this is a PublishSubject, scroll events are not replayed to subscribers that
        // join later.
        private val scrollViewStream: PublishSubject<ResultItemViewScrollBean> = PublishSubject.create()
        private val keyWordStream: BehaviorSubject<String> = BehaviorSubject.create<String>()
        // Carries only a signal; the last signal is replayed to late subscribers.
        private val updateAdapterForStoreStream: BehaviorSubject<Unit> = BehaviorSubject.create<Unit>()
        // Holds the latest pair of a string and its ShareListener, and replays that pair to any
        // new subscriber.
        private val pairStringStream: BehaviorSubject<Pair<String, ShareListener>> =
            BehaviorSubject.create<Pair<String, ShareListener>>()
        // If countSingle receives 20 and then 35, a subscriber that joins afterwards through
        // countObservable gets 35 first, followed by any later values.
        private val countStream: BehaviorSubject<Int> = BehaviorSubject.create()

        // A flag emitted before a consumer subscribes is never delivered to that consumer.
        private val flagStream: PublishSubject<Boolean> = PublishSubject.create()


        fun countObservable(): Observable<Int> {
            return countStream
        }

        // This is the same object as countObservable, typed as Observer so that this end exposes
        // only the push side.
        fun countSingle(): Observer<Int> {
            return countStream
        }

        // Returns the subject itself, so the same caller can both emit and subscribe.
        fun flagSubject(): PublishSubject<Boolean> {
            return flagStream
        }

        fun arrangementObservable(): Observable<Arrangement> {
            return arrangementDataStream
        }

        fun arrangementSingle(): Observer<Arrangement> {
            return arrangementDataStream
        }


        fun unitObservable(): Observable<Unit> {
            return updateAdapterForStoreStream
        }

        fun unitSingle(): Observer<Unit> {
            return updateAdapterForStoreStream
        }


        fun scrollObservable(): Observable<ResultItemViewScrollBean> {
            return scrollViewStream
        }

        fun scrollSingle(): Observer<ResultItemViewScrollBean> {
            return scrollViewStream
        }

        fun presenter(): SearchResultPresenter {
            return SearchResultPresenter(view)
        }

        // Builds a new ScreenshotShare on every call.
        fun createModel(): ScreenshotShare {
            return ScreenshotShare()
        }

        fun keywordObservable(): Observable<String> {
            return keyWordStream
        }

        fun keywordSingle(): Observer<String> {
            return keyWordStream
        }

        fun pairObservable(): Observable<Pair<String, ShareListener>> {
            return pairStringStream
        }

        fun pairSingle(): Observer<Pair<String, ShareListener>> {
            return pairStringStream
        }

    }
}
