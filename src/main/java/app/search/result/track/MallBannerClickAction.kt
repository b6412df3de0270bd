package app.search.result.track

import tracker.data.event.model.ActionType
import tracker.data.event.model.AdTargetBuilder
import tracker.data.event.model.DisplayStyle
import tracker.data.event.model.TargetType

object MallBannerClickAction : (AdTargetBuilder) -> Unit {
    override operator fun invoke(builder: AdTargetBuilder) {
        builder.target(TargetType.mall_banner)
        builder.action(ActionType.click)
        // Same brand-zone style as MallVendorClickAction, unlike the banner_in_search_result style
        // of BannerExposureAction.
        builder.displayStyle(DisplayStyle.target_in_search_result_brand_zone)
    }

}
