package search.result.convert

import analytics.tracker.model.schema.ActionType
import analytics.tracker.model.schema.AdTargetBuilder
import analytics.tracker.model.schema.TargetType

/**
 * Impression counterpart of LiveAnchorClickTrackAction; same target type, no display style.
 */
object LiveAnchorImpressionTrackAction : Function1<AdTargetBuilder, Unit> {
    override fun invoke(builder: AdTargetBuilder) {
        builder.targetType(TargetType.live_anchor)
        builder.actionType(ActionType.impression)
    }
}
