package search.result.convert

import analytics.tracker.proto.model.ActionType
import analytics.tracker.proto.model.AdTargetBuilder
import analytics.tracker.proto.model.DisplayStyle
import analytics.tracker.proto.model.TargetType

/**
 * Stateless; records a tag impression shown in the search one-box.
 */
object SearchOneboxTrackLambda : Function1<AdTargetBuilder, Unit> {
    override fun invoke(builder: AdTargetBuilder) {
        builder.setTargetType(TargetType.tag)
        builder.setDisplayStyle(DisplayStyle.search_onebox)
        builder.setAction(ActionType.impression)
    }
}
