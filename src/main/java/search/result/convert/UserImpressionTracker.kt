/*
 * Marks an ad-target builder as an impression of a user in search results; it takes no input, so
 * one shared object serves every call.
 */
package search.result.convert

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

object UserImpressionTracker : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        builder.targetType = TargetType.user
        builder.actionType = ActionType.impression
        builder.displayStyle = DisplayStyle.search_result
    }
}
