/*
 * Marks an ad-target builder as a click on the mall banner in the search-result brand zone. All
 * values are fixed, so one shared object serves every call.
 */
package search.result.convert

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

object MallBannerClickTracker : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        builder.setTargetType(TargetType.mall_banner)
        builder.setAction(ActionType.click)
        builder.setDisplayStyle(DisplayStyle.target_in_search_result_brand_zone)
    }
}
