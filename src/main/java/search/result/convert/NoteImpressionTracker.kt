/*
 * Fills an ad-target builder for a note in search results. The display style depends on whether
 * the note is a recommended one, and the action comes from the impression flag.
 */
package search.result.convert

import com.lorvodex.lanbevio.entities.SearchNoteItem
import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

class NoteImpressionTracker(
    private val note: SearchNoteItem,
    private val isImpression: Boolean
) : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        builder.targetType = TargetType.note
        val displayStyle: DisplayStyle = if (!note.isRecommendNote) {
            DisplayStyle.search_result
        } else {
            DisplayStyle.search_result_recommend
        }
        builder.displayStyle = displayStyle
        // A false flag records a click, so this tracker covers both events.
        builder.actionType = if (isImpression) ActionType.impression else ActionType.click
    }
}
