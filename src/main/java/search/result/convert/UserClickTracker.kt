package search.result.convert

import tracking.event.proto.model.ActionType
import tracking.event.proto.model.AdTargetBuilder
import tracking.event.proto.model.DisplayStyle
import tracking.event.proto.model.TargetType

/**
 * Stateless user click with the plain search_result style, not the brand-zone one.
 */
object UserClickTracker : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        builder.setTargetType(TargetType.user)
        builder.setAction(ActionType.click)
        builder.setDisplayStyle(DisplayStyle.search_result)
    }
}
