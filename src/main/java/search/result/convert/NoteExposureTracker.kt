/*
 * Describes a note target for an ad-target builder. The display style follows the note's recommend
 * flag, and the action follows the constructor's isImpression flag.
 */
package search.result.convert

import com.lorvodex.lanbevio.entities.SearchNoteItem
import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

class NoteExposureTracker(private val item: SearchNoteItem, private val isImpression: Boolean) : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        builder.setTargetType(TargetType.note)
        val displayStyle = if (item.isRecommendNote) DisplayStyle.search_result_recommend else DisplayStyle.search_result
        builder.setDisplayStyle(displayStyle)
        // True gives impression and false gives click; these are the only two actions this tracker
        // produces.
        builder.setAction(if (isImpression) ActionType.impression else ActionType.click)
    }
}
