package search.result.convert

import tracking.event.proto.model.ActionType
import tracking.event.proto.model.AdTargetBuilder
import tracking.event.proto.model.DisplayStyle
import tracking.event.proto.model.TargetType

/**
 * Stateless mall banner click, always paired with the brand-zone display style.
 */
object MallBannerClickTracker : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        builder.setTargetType(TargetType.mall_banner)
        builder.setAction(ActionType.click)
        builder.setDisplayStyle(DisplayStyle.target_in_search_result_brand_zone)
    }
}
