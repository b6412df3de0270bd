/*
 * Connects the recommended-word rows to the note list and to the note tab's search parameters, for
 * as long as the linker is attached.
 */
package search.result.note

import com.lorvodex.foundation.framework.v2.ViewLinker
import com.lorvodex.lanbevio.search.result.notes.page.SearchResultNoteView
import io.reactivex.disposables.Disposable
import lanbevio.result.recommend.queries.NoteRecommendInfoAdapter
import lanbevio.search.model.NoteRecommendInfo

/**
 * While attached, the note list shows NoteRecommendInfo rows through [binder], and a tapped
 * recommended word goes to the notes tab's event stream (SEARCH_NOTE_SEARCH_RECOMMEND_INFO).
 * The note tab's component is kept aside, not handed to the linker, so it injects nothing here.
 */
class RecommendWordsLinker(
    view: SearchResultNoteView,
    val binder: NoteRecommendInfoAdapter,
    private val noteComponent: SearchResultNoteBuilder.Component
) : ViewLinker<SearchResultNoteView, Any?, RecommendWordsLinker, Any?>(view, null, null) {

    /**
     * The subscription to word taps, kept from attach so that detach can end it.
     */
    private var clicks: Disposable? = null

    override fun onAttach() {
        super.onAttach()
        // The binder is registered on each attach, and detach never unregisters it.
        noteComponent.adapter().register(NoteRecommendInfo::class, binder)
        // Each tapped word is pushed into the tab's search parameter stream as it is.
        clicks = binder.clickSubject.subscribe { noteComponent.searchParamsSubject().onNext(it) }
    }

    override fun onDetach() {
        // Disposed before the base class detaches, so a tap that arrives after detach is no longer
        // forwarded.
        clicks?.dispose()
        super.onDetach()
    }
}
