/*
 * Marks an ad-target builder as a click on a note shown in the user-in-search-result style; the
 * singleton has no state.
 */
package search.result.convert

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

object NoteClickTracker : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        builder.targetType = TargetType.note
        builder.actionType = ActionType.click
        builder.displayStyle = DisplayStyle.user_in_search_result
    }
}
