/*
 * Each build makes a linker with a new NoteRecommendInfoAdapter, so every linker registers its own
 * binder; all linkers built here share the component given at construction.
 */
package search.result.note

import com.lorvodex.lanbevio.search.result.notes.page.SearchResultNoteView
import lanbevio.result.recommend.queries.NoteRecommendInfoAdapter

/**
 * Builds the recommended-words section of the note results: the heading row (NoteRecommendInfo)
 * that the session state puts before the recommended words.
 */
class RecommendWordsBuilder(private val component: SearchResultNoteBuilder.Component) {
    fun build(view: SearchResultNoteView): RecommendWordsLinker = RecommendWordsLinker(view, NoteRecommendInfoAdapter(), component)
}
