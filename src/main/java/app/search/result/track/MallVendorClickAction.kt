package app.search.result.track

import tracker.data.event.model.ActionType
import tracker.data.event.model.AdTargetBuilder
import tracker.data.event.model.DisplayStyle
import tracker.data.event.model.TargetType

object MallVendorClickAction : (AdTargetBuilder) -> Unit {
    override operator fun invoke(builder: AdTargetBuilder) {
        builder.target(TargetType.mall_vendor)
        builder.action(ActionType.click)
        // Click uses the brand-zone style, while MallVendorImpressionAction uses search_result.
        builder.displayStyle(DisplayStyle.target_in_search_result_brand_zone)
    }

}
