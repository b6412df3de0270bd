/*
 * A stateless singleton that sets a fixed mall-vendor target, a click action and the search-result
 * brand-zone display style on an ad target builder.
 */
package app.search.result.track

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

object MallVendorClickAction : (AdTargetBuilder) -> Unit {
    override operator fun invoke(builder: AdTargetBuilder) {
        builder.target(TargetType.mall_vendor)
        builder.action(ActionType.click)
        builder.displayStyle(DisplayStyle.target_in_search_result_brand_zone)
    }

}
