/*
 * Works like MallBannerClickTracker but targets the mall vendor: a click in the search-result
 * brand zone, with every value fixed.
 */
package search.result.convert

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

object MallVendorClickTracker : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        builder.setTargetType(TargetType.mall_vendor)
        builder.setAction(ActionType.click)
        builder.setDisplayStyle(DisplayStyle.target_in_search_result_brand_zone)
    }
}
