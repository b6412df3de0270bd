package search.result.convert

import analytics.tracker.model.schema.ActionType
import analytics.tracker.model.schema.AdTargetBuilder
import analytics.tracker.model.schema.TargetType

/**
 * Stateless, so a single object serves all calls; sets no display style.
 */
object LiveAnchorClickTrackAction : Function1<AdTargetBuilder, Unit> {
    override fun invoke(builder: AdTargetBuilder) {
        builder.targetType(TargetType.live_anchor)
        builder.actionType(ActionType.click)
    }
}
