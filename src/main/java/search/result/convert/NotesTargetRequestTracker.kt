/*
 * Marks an ad-target builder as the start of a search-result notes request triggered automatically
 * in the background; it takes no input and keeps no state.
 */
package search.result.convert

import app.track.event.model.ActionType
import app.track.event.model.AdEndType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.TargetType

object NotesTargetRequestTracker : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        builder.targetType = TargetType.search_result_notes_target
        builder.actionType = ActionType.target_request_start
        builder.endType = AdEndType.request_by_automatic_background
    }
}
