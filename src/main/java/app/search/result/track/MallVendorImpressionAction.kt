package app.search.result.track

import tracker.data.event.model.ActionType
import tracker.data.event.model.AdTargetBuilder
import tracker.data.event.model.DisplayStyle
import tracker.data.event.model.TargetType

/**
 * Impression for mall_vendor with the plain search_result style, unlike the brand-zone style used
 * on click.
 */
object MallVendorImpressionAction : (AdTargetBuilder) -> Unit {
    override operator fun invoke(builder: AdTargetBuilder) {
        builder.target(TargetType.mall_vendor)
        builder.displayStyle(DisplayStyle.search_result)
        builder.action(ActionType.impression)
    }

}
