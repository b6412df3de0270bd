package search.result.convert

import analytics.tracker.model.schema.ActionType
import analytics.tracker.model.schema.AdTargetBuilder

object PageviewTrackAction : Function1<AdTargetBuilder, Unit> {
    override fun invoke(builder: AdTargetBuilder) {
        // Sets only the action; no target type or display style.
        builder.actionType(ActionType.pageview)
    }
}
