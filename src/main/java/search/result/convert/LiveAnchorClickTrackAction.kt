/*
 * Stateless singleton that marks an ad-target builder as a click on a live-anchor target.
 */
package search.result.convert

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.TargetType

object LiveAnchorClickTrackAction : Function1<AdTargetBuilder, Unit> {
    override fun invoke(builder: AdTargetBuilder) {
        builder.targetType(TargetType.live_anchor)
        builder.actionType(ActionType.click)
    }
}
