/*
 * Sets only the action to page_end, leaving target type and display style as the builder holds
 * them.
 */
package app.search.result.track

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder

object PageEndTrack : (AdTargetBuilder) -> Unit {
    override fun invoke(adTargetBuilder: AdTargetBuilder) {
        adTargetBuilder.actionType = ActionType.page_end
    }
}
