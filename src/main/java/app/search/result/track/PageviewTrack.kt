/*
 * Sets only the action to pageview; every other builder field is left unchanged.
 */
package app.search.result.track

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder

object PageviewTrack : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        builder.actionType = ActionType.pageview
    }
}
