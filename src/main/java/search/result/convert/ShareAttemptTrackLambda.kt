package search.result.convert

import analytics.tracker.proto.model.ActionType
import analytics.tracker.proto.model.AdTargetBuilder
import analytics.tracker.proto.model.TargetType

/**
 * Stateless, so one shared instance records every share attempt on a notes result.
 */
object ShareAttemptTrackLambda : Function1<AdTargetBuilder, Unit> {
    override fun invoke(builder: AdTargetBuilder) {
        builder.setTargetType(TargetType.search_result_notes_target)
        builder.setAction(ActionType.share_attempt)
    }
}
