package search.result.convert

import analytics.tracker.proto.model.ActionType
import analytics.tracker.proto.model.AdTargetBuilder
import analytics.tracker.proto.model.TargetType

/**
 * Stateless; records an impression of the login page target.
 */
object LoginPageTrackLambda : Function1<AdTargetBuilder, Unit> {
    override fun invoke(builder: AdTargetBuilder) {
        builder.setAction(ActionType.impression)
        builder.setTargetType(TargetType.login_page_target)
    }
}
