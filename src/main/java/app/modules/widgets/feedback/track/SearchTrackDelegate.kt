/*
 * Declares the callback that reports recommended words in note results; the implementer receives
 * the row position, the words, a word request id and a filter tag (either of which may be null),
 * and the action.
 */
package app.modules.widgets.feedback.track

import app.track.event.model.ActionType

/** Tracks the recommended words shown among the note results (impression or click). */
interface SearchTrackDelegate {
    fun trackNoteRecommendInfoImpression(position: Int, words: List<String>, wordRequestId: String?, action: ActionType, filterTag: String?)
}
