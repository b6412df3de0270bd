/*
 * A stateless singleton that marks an ad target as a mall-banner click displayed in the
 * search-result brand zone; all three values are fixed.
 */
package app.search.result.track

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

object MallBannerClickAction : (AdTargetBuilder) -> Unit {
    override operator fun invoke(builder: AdTargetBuilder) {
        builder.target(TargetType.mall_banner)
        builder.action(ActionType.click)
        builder.displayStyle(DisplayStyle.target_in_search_result_brand_zone)
    }

}
