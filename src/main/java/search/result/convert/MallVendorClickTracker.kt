package search.result.convert

import tracking.event.proto.model.ActionType
import tracking.event.proto.model.AdTargetBuilder
import tracking.event.proto.model.DisplayStyle
import tracking.event.proto.model.TargetType

/**
 * Same brand-zone style and click action as MallBannerClickTracker; only the target type differs.
 */
object MallVendorClickTracker : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        builder.setTargetType(TargetType.mall_vendor)
        builder.setAction(ActionType.click)
        builder.setDisplayStyle(DisplayStyle.target_in_search_result_brand_zone)
    }
}
