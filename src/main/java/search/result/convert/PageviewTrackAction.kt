/*
 * Stateless singleton that only sets the pageview action type on an ad-target builder; no target
 * type is written.
 */
package search.result.convert

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder

object PageviewTrackAction : Function1<AdTargetBuilder, Unit> {
    override fun invoke(builder: AdTargetBuilder) {
        builder.actionType(ActionType.pageview)
    }
}
