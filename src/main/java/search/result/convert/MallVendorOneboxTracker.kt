package search.result.convert

import tracking.event.proto.model.ActionType
import tracking.event.proto.model.AdTargetBuilder
import tracking.event.proto.model.DisplayStyle
import tracking.event.proto.model.TargetType

/**
 * Stateless with fixed values, so one shared instance serves every mall vendor onebox impression.
 */
object MallVendorOneboxTracker : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        builder.setTargetType(TargetType.mall_vendor)
        builder.setDisplayStyle(DisplayStyle.search_onebox)
        builder.setAction(ActionType.impression)
    }
}
