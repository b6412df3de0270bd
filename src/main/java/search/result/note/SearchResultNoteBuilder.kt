/*
 * Builds the note result page by inflating a SearchResultNoteView, creating a
 * ResultNoteController, and assembling a component from the parent Dependency plus the
 * SearchComponent module, then wrapping all three in a NoteFeedPresenter. SearchComponent owns the
 * page-level state: a NoteSessionState filled from the activity intent, and several
 * PublishSubjects that it exposes once as an Observable and once as an Observer. Its
 * NoteDataProvider reads the session on every call rather than copying it. NoteTrackHelper and
 * NoteDataHelper are both built on that one provider, so they see session changes made after the
 * page is built.
 */
package search.result.note

import android.app.Activity
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvodex.foundation.framework.v2.Component as ParentComponent
import com.lorvodex.foundation.framework.v2.BaseBuilder as ViewBuilder
import com.lorvodex.foundation.framework.v2.ViewRouter as ViewScope
import app.share.sharing.ShareListener as ResultPayload
import app.share.sharing.screenshot.ScreenshotShare as SearchSession
import search.config.experiment.FeatureToggles
import search.common.SearchIntentHelper
import search.model.SearchInputAction
import search.result.page.ResultType
import search.result.page.SearchSortType as SearchFilterType
import search.result.page.ResultItemViewScrollBean as SearchResultAction
import search.result.convert.NoteDataProvider
import search.result.convert.NoteClickEventType as NoteEvent
import search.result.convert.NoteParamsUtils
import search.result.convert.NoteSessionState
import search.result.convert.NoteTrackHelper
import l.f0.g.p.g.d0.filter.FilterEvent
import lanbevio.search.model.SearchActionType
import search.result.note.action.NoteItemBuilder.Dependency as NoteCardDependency
import app.search.onebox.events.NoteDataHelper
import search.result.notes.subtag.di.SubTagBuilder.SubTagDependency as NoteListDependency
import lib.common.framework.page.reuse.PageContract
import search.result.convert.NoteClickEventType as NoteEventType
import com.app.widget.note.model.NoteState
import search.result.convert.NoteTrackHelper as NoteTracker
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

class SearchResultNoteBuilder(dependency: Dependency) : ViewBuilder<SearchResultNoteView, NoteFeedPresenter, SearchResultNoteBuilder.Dependency>(dependency) {

    /**
     * Each call creates a new view, controller and SearchComponent, so two built pages never share
     * subjects or session state.
     */
    fun build(parentViewGroup: ViewGroup): NoteFeedPresenter {
        val view = createView(parentViewGroup)
        val controller = ResultNoteController()
        // The component builder takes the parent dependency for outside bindings and
        // SearchComponent for page bindings, and the activity from that same dependency is the
        // source of the session's intent.
        val component = NoteFilterComponent.builder().component(dependency).module(SearchComponent(view, controller, dependency.activity())).build()
        return NoteFeedPresenter(view, controller, component)
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): SearchResultNoteView {
        // Passing false keeps the inflated view detached from parentViewGroup, and the cast throws
        // ClassCastException if the layout root is not a SearchResultNoteView.
        return inflater.inflate(R.layout.lanbevio_result_note_layout, parentViewGroup, false) as SearchResultNoteView
    }

    /**
     * The built graph must satisfy this contract, which combines the note card, sub-tag and
     * sticker filter dependencies with the streams and helpers those children read.
     */
    interface Component : ParentComponent<ResultNoteController>,
            NoteCardDependency,
            NoteListDependency,
            l.f0.g.p.g.d0.filter.StickerFilterBuilder.StickerFilterDependency {
        fun rectObservable(): Observable<Rect>
        fun filterSubject(): Subject<FilterEvent>
        fun trackHelper(): NoteTrackHelper
        fun optionalState(): Optional<PageContract>
        fun tagGroupObservable(): Observable<ResultNoteFilterTagGroupWrapper>
        fun searchParamsSubject(): Subject<Pair<NoteEvent, Map<String, Any>>>
        fun searchParamsSubjectView(): Subject<Pair<NoteEvent, Map<String, Any>>>
        fun adapter(): MultiTypeAdapter
    }

    @Module
    class SearchComponent(view: SearchResultNoteView, controller: ResultNoteController, val activity: XhsActivity) :
            ViewScope<SearchResultNoteView, ResultNoteController>(view, controller) {

        /**
         * Despite its name, this subject carries tag group wrappers, not FilterEvent.
         * tagGroupSubject and tagGroupObservable both return it, so values pushed through the
         * Observer reach the Observable's subscribers. Being a PublishSubject, it gives late
         * subscribers none of the earlier values.
         */
        private val filterSubject: Subject<ResultNoteFilterTagGroupWrapper> = PublishSubject.create()
        /**
         * rectSubject and rectObservable share this one subject in the same way.
         */
        private val rectSubject: Subject<Rect> = PublishSubject.create()
        /**
         * paramSubject and paramObservable both hand out this same subject.
         */
        private val pairSubject: Subject<Pair<NoteEventType, Any>> = PublishSubject.create()
        /**
         * The toggle is checked once per module, and when it is off the Optional is absent, so
         * consumers must test isPresent before get.
         */
        private val optionalState: Optional<PageContract> = if (FeatureToggles.isNoteStateEnabled()) Optional.of(NoteState(config = FeatureToggles.getNoteStateConfig())) else Optional.absent()

        /**
         * Each field is read once from the same intent at module construction through one
         * SearchIntentHelper getter, and later reads go through this object.
         */
        private val session = NoteSessionState().apply {
            intent = (activity as Activity).intent
            defaultFilters = NoteParamsUtils.getSearchFilterTagFromFilterString(SearchIntentHelper.getFilter(activity.intent))
            pageIndex = SearchIntentHelper.getResultTabPosition(activity.intent)
            searchWord = SearchIntentHelper.getApiExtra(activity.intent)
            sourceTag = SearchIntentHelper.getNoteId(activity.intent)
            filterSource = SearchIntentHelper.getWordRequestId(activity.intent)
            filterParams = SearchIntentHelper.getNormalizedSource(activity.intent)
        }

        /**
         * Apart from defaultReferPage and pageId, every getter calls getSessionData() at call
         * time. Updates to the session are therefore reflected in later tracking calls.
         */
        private val dataProvider = object : NoteDataProvider {

            // 兼容没有referPage参数的情况
            private val defaultReferPage = SearchIntentHelper.getNormalizedSourceInvariant(activity.intent)
            // Generated once per module, so every event from one page carries the same page id.
            private val pageId = search.helpers.SearchUtils.generateId()

            override fun getKeyword() = getSessionData().actionData.keyword

            override fun getFilterInfo(): SearchActionType = getSessionData().actionData.wordFrom

            override fun getSearchId() = getSessionData().trackedSearchId

            override fun getTrackParams(): SearchFilterType = getSessionData().sortType

            // A fresh Gson is used each time, and a null wrapper passes a null list into
            // buildFilterTagsFromGroups.
            fun getFilterJson(): String {
                val filterWrapper = getSessionData().filterGroupWrapper
                return Gson().toJson(NoteParamsUtils.buildFilterTagsFromGroups(filterWrapper?.list))
            }

            override fun getPosition() = getSessionData().count

            override fun getNoteId(): String {
                return SearchIntentHelper.getNoteId(getSessionData().intent)
            }

            // The default is used only when getSearchTypeName returns null for the session's
            // listener.
            override fun getReferPage(): String {
                return SearchIntentHelper.getSearchTypeName(getSessionData().listener)
                        ?: defaultReferPage
            }

            override fun getSessionId(): String = lanbevio.search.core.SessionManager.getSessionId()

            // The note type the results are filtered to on the filter bar (video only / photos only), or all.
            override fun getNoteType(): String {
                // Two cases return an empty string, no wrapper at all or no general tag group. The
                // video tag is checked first, so if both the video and non-video tags are selected
                // the result is "video", and with neither selected it is "".
                val filters = getSessionData().filterGroupWrapper ?: return ""
                if (search.result.convert.SearchUiConverterKt.getGeneralFilterTagGroup(filters) == null) return ""
                return when {
                    search.result.convert.SearchUiConverterKt.getVideoFilterTag(filters).selected -> "video"
                    search.result.convert.SearchUiConverterKt.getNotVideoFilterTag(filters).selected -> "normal"
                    else -> ""
                }
            }

            override fun getPageId(): String = pageId
        }

        private val trackHelper = NoteTrackHelper(dataProvider)

        private val noteDataHelper = NoteDataHelper(dataProvider)

        @Provides
        fun searchParamsSubject(): Subject<Pair<NoteEvent, Map<String, Any>>> {
            return PublishSubject.create()
        }

        @Provides
        fun filterSubject(): Subject<FilterEvent> {
            return PublishSubject.create()
        }

        @Provides
        fun tagGroupObservable(): Observable<ResultNoteFilterTagGroupWrapper> {
            return filterSubject
        }

        @Provides
        fun tagGroupSubject(): Observer<ResultNoteFilterTagGroupWrapper> {
            return filterSubject
        }

        @Provides
        fun rectObservable(): Observable<Rect> {
            return rectSubject
        }

        @Provides
        fun rectSubject(): Observer<Rect> {
            return rectSubject
        }

        @Provides
        fun sessionState(): NoteSessionState {
            return session
        }

        /**
         * Returns the same instance as sessionState() for the data provider's own use, outside the
         * injection graph.
         */
        fun getSessionData(): NoteSessionState {
            return session
        }

        @Provides
        fun getAdapter(): MultiTypeAdapter {
            return MultiTypeAdapter()
        }

        @Provides
        fun paramObservable(): Observable<Pair<NoteEventType, Any>> {
            return pairSubject
        }

        @Provides
        fun paramSubject(): Subject<Pair<NoteEventType, Any>> {
            return pairSubject
        }

        @Provides
        fun getTracker(): NoteTracker = trackHelper

        @Provides
        fun noteDataHelper(): NoteDataHelper = noteDataHelper

        fun searchRecommendHelper(): NoteDataHelper = noteDataHelper

        @Provides
        fun optionalState(): Optional<PageContract> = optionalState

        @Provides
        fun presenter(): NoteListPresenter {
            return NoteListPresenter(view)
        }

        @Provides
        fun trackHelper(): NoteTrackHelper {
            return trackHelper
        }
    }

    /**
     * The parent has to supply these streams and services, and build also calls activity() to seed
     * the session from its intent.
     */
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
