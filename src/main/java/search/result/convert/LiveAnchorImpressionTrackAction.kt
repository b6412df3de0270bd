/*
 * Stateless singleton that marks an ad-target builder as an impression of a live-anchor target,
 * the impression counterpart of LiveAnchorClickTrackAction.
 */
package search.result.convert

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.TargetType

object LiveAnchorImpressionTrackAction : Function1<AdTargetBuilder, Unit> {
    override fun invoke(builder: AdTargetBuilder) {
        builder.targetType(TargetType.live_anchor)
        builder.actionType(ActionType.impression)
    }
}
