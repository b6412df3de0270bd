/*
 * Marks an ad-target builder as not-interested feedback on a user shown in search results; it has
 * no input and no state.
 */
package search.result.convert

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

object UserNotInterestedTracker : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        builder.targetType = TargetType.user
        builder.actionType = ActionType.feedback_not_interested
        builder.displayStyle = DisplayStyle.search_result
    }
}
