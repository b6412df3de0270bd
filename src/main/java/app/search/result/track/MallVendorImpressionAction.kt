/*
 * A stateless singleton that records a mall-vendor impression using the plain search_result
 * display style rather than the brand-zone style.
 */
package app.search.result.track

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

object MallVendorImpressionAction : (AdTargetBuilder) -> Unit {
    override operator fun invoke(builder: AdTargetBuilder) {
        builder.target(TargetType.mall_vendor)
        builder.displayStyle(DisplayStyle.search_result)
        builder.action(ActionType.impression)
    }

}
