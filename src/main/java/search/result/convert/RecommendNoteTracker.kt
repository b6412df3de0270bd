/*
 * Describes a note target with an action the caller chooses. The display style comes from the
 * note's recommend flag, but only when a note is given.
 */
package search.result.convert

import com.lorvodex.lanbevio.entities.SearchNoteItem
import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

class RecommendNoteTracker(private val item: SearchNoteItem?,
                           private val action: ActionType) : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        builder.setTargetType(TargetType.note)
        // With a null item, no display style is set at all, so the builder keeps whatever it
        // already held.
        if (item != null) {
            builder.setDisplayStyle(if (item.isRecommendNote) DisplayStyle.search_result_recommend else DisplayStyle.search_result)
        }
        builder.setAction(action)
    }
}
