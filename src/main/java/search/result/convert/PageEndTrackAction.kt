package search.result.convert

import analytics.tracker.model.schema.ActionType
import analytics.tracker.model.schema.AdTargetBuilder

object PageEndTrackAction : Function1<AdTargetBuilder, Unit> {
    override fun invoke(builder: AdTargetBuilder) {
        // Sets only the action type; target type is left to other actions.
        builder.actionType(ActionType.page_end)
    }
}
