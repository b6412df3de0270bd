package search.result.note

import android.app.Activity
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.arch.framework.builder.ParentComponent
import com.lorvodex.foundation.framework.v2.BaseBuilder as ViewBuilder
import com.lorvodex.foundation.framework.v2.ViewRouter as ViewScope
import app.share.sharing.ShareListener as ResultPayload
import app.share.sharing.screenshot.ScreenshotShare as SearchSession
import com.app.search.config.experiment.FeatureToggles
import com.app.search.page.SearchIntentHelper
import search.model.SearchInputAction
import search.result.page.ResultType
import com.app.search.page.result.SearchFilterType
import com.app.search.page.result.SearchResultAction
import search.result.convert.NoteDataProvider
import com.app.search.page.result.note.NoteEvent
import search.result.convert.NoteParamsUtils
import search.result.convert.NoteSessionState
import search.result.convert.NoteTrackHelper
import com.app.search.page.result.note.filter.FilterEvent
import com.app.search.page.result.note.filter.panel.FilterDependency
import com.app.search.page.result.note.item.card.NoteCardBuilder.NoteCardDependency
import com.app.search.page.result.note.item.data.helper.NoteDataHelper
import com.app.search.page.result.note.list.NoteListBuilder.NoteListDependency
import com.app.widget.note.NoteItemBuilder.NoteSubComponent
import com.app.widget.note.model.NoteEventType
import com.app.widget.note.model.NoteState
import com.app.widget.note.model.NoteTracker
import com.google.common.base.Optional
import com.google.gson.Gson
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.entities.SearchActionData
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroupWrapper
import com.lorvodex.lanbevio.search.result.notes.page.SearchResultNoteView
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class SearchResultNoteBuilder(dependency: Dependency) : ViewBuilder<SearchResultNoteView, NoteRouter, SearchResultNoteBuilder.Dependency>(dependency) {

    fun build(parentViewGroup: ViewGroup): NoteRouter {
        val view = createView(parentViewGroup)
        val controller = NoteController()
        // The scope takes the activity from the dependency so that session parsing reads that
        // activity's intent.
        val component = DaggerSearchResultNoteBuilder_Component.builder().dependency(dependency).noteScope(NoteScope(view, controller, dependency.activity())).build()
        return NoteRouter(view, controller, component)
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): SearchResultNoteView {
        return inflater.inflate(R.layout.lanbevio_result_note_layout, parentViewGroup, false) as SearchResultNoteView
    }

    @search.result.note.Component(modules = [NoteScope::class], dependencies = [Dependency::class])
    interface Component : ParentComponent<NoteController>,
            NoteCardDependency,
            FilterDependency,
            NoteListDependency,
            NoteSubComponent

    @Module
    class NoteScope(view: SearchResultNoteView, controller: NoteController, val activity: XhsActivity) :
            ViewScope<SearchResultNoteView, NoteController>(view, controller) {

        /**
         * One subject backs both the Observable and Observer providers below, so whatever a
         * consumer pushes into the Observer reaches every subscriber of the Observable;
         * PublishSubject replays nothing, so subscribers attached after an emission miss it.
         */
        private val filterSubject: Subject<ResultNoteFilterTagGroupWrapper> = PublishSubject.create()
        private val rectSubject: Subject<Rect> = PublishSubject.create()
        private val pairSubject: Subject<Pair<NoteEventType, Any>> = PublishSubject.create()
        /**
         * The toggle is read once per scope; when disabled, consumers receive Optional.absent()
         * and must check isPresent before use.
         */
        private val optionalState: Optional<NoteState> = if (FeatureToggles.isNoteStateEnabled()) Optional.of(NoteState(config = FeatureToggles.getNoteStateConfig())) else Optional.absent()

        /**
         * Field order matters: keyword, searchId, referPage and source are read from params, so
         * params must be assigned before them inside this apply block.
         */
        private val session = NoteSessionState().apply {
            intent = (activity as Activity).intent
            params = NoteParamsUtils.convert(SearchIntentHelper.getParams(activity.intent))
            pageIndex = SearchIntentHelper.getPageIndex(activity.intent)
            keyword = SearchIntentHelper.getKeyword(params)
            searchId = SearchIntentHelper.getSearchId(params)
            referPage = SearchIntentHelper.getReferPage(params)
            source = SearchIntentHelper.getSource(params)
        }

        /**
         * Every getter reads the current session on each call instead of caching, so trackers and
         * data helpers always see the latest keyword, filters and page index.
         */
        private val dataProvider = object : NoteDataProvider {

            // 兼容没有referPage参数的情况
            private val defaultReferPage = SearchIntentHelper.getDefaultReferPage(activity.intent)

            override fun getKeyword() = getSessionData().searchParams.keyword

            override fun getWordFrom() = getSessionData().searchParams.wordFrom

            override fun getSearchId() = getSessionData().searchId

            override fun getFilterType(): SearchFilterType = getSessionData().filterType

            // A null filterWrapper passes a null list to buildNoteFilters; the result is
            // serialized with a fresh Gson instance on every call.
            override fun getFilterJson(): String {
                val filterWrapper = getSessionData().filterWrapper
                return Gson().toJson(NoteParamsUtils.buildNoteFilters(filterWrapper?.list))
            }

            override fun getPageIndex() = getSessionData().pageIndex

            override fun getSearchSource(): String {
                return getSessionData().searchSource
            }

            // The referPage from the request params takes precedence; the intent-derived default
            // is used only when that lookup yields null.
            override fun getReferPage(): String {
                return SearchIntentHelper.getReferPage(getSessionData().requestParams)
                        ?: defaultReferPage
            }
        }

        /**
         * Built once per scope and returned by both getTracker and trackHelper, so NoteTracker and
         * NoteTrackHelper consumers share one instance.
         */
        private val trackHelper = NoteTrackHelper(dataProvider)

        /**
         * Unlike the filter, rect and pair subjects, this and createEventSubject return a new
         * subject per call, so two injection sites get unconnected streams unless the component
         * scopes them.
         */
        @Provides
        fun createPairSubject(): Subject<Pair<NoteEvent, Map<String, Any>>> {
            return PublishSubject.create()
        }

        @Provides
        fun createEventSubject(): Subject<FilterEvent> {
            return PublishSubject.create()
        }

        @Provides
        fun getFilterObservable(): Observable<ResultNoteFilterTagGroupWrapper> {
            return filterSubject
        }

        @Provides
        fun getFilterSingle(): Observer<ResultNoteFilterTagGroupWrapper> {
            return filterSubject
        }

        @Provides
        fun getRectObservable(): Observable<Rect> {
            return rectSubject
        }

        @Provides
        fun getRectSingle(): Observer<Rect> {
            return rectSubject
        }

        /**
         * Exposed to the graph and also used directly by dataProvider through getSessionData; both
         * return the same mutable instance, so writes through either are visible everywhere.
         */
        @Provides
        fun getSessionState(): NoteSessionState {
            return session
        }

        fun getSessionData(): NoteSessionState {
            return session
        }

        /**
         * A new adapter on each provision; sharing one between a list and its items depends on the
         * component scoping this binding.
         */
        @Provides
        fun getAdapter(): MultiTypeAdapter {
            return MultiTypeAdapter()
        }

        /**
         * Same subject as getPairSubject: events sent through the Subject binding reach
         * subscribers of this Observable.
         */
        @Provides
        fun getPairObservable(): Observable<Pair<NoteEventType, Any>> {
            return pairSubject
        }

        @Provides
        fun getPairSubject(): Subject<Pair<NoteEventType, Any>> {
            return pairSubject
        }

        @Provides
        fun getTracker(): NoteTracker = trackHelper

        @Provides
        fun createNoteDataHelper(): NoteDataHelper = NoteDataHelper(dataProvider)

        @Provides
        fun getOptionalState(): Optional<NoteState> = optionalState

        @Provides
        fun presenter(): NotePresenter {
            return NotePresenter(view)
        }

        @Provides
        fun trackHelper(): NoteTrackHelper {
            return trackHelper
        }
    }

    interface Dependency {
        fun getNoteUpdates(): Observable<ResultType>
        fun getActionEvents(): Observable<SearchActionData>
        fun getRefreshEvents(): Observable<Unit>
        fun getStateEvents(): Observable<SearchResultAction>
        fun getTrackEvents(): PublishSubject<SearchInputAction>
        fun getPageIndexEvents(): Observable<Int>
        fun getPairEvents(): Observable<Pair<String, ResultPayload>>
        fun getRepository(): SearchSession
        fun activity(): XhsActivity
    }
}
