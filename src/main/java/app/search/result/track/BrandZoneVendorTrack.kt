package app.search.result.track

import lanbevio.search.model.AdInfo
import tracker.proto.event.model.ActionType
import tracker.proto.event.model.AdTargetBuilder
import tracker.proto.event.model.DisplayStyle
import tracker.proto.event.model.TargetType

class BrandZoneVendorTrack(private val adInfo: AdInfo) : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        builder.apply {
            // Only userType 3 maps to mall_vendor. Keep this test in step with UserTypeTagTrack
            // and StoreUserIdTrack.
            targetType =
                if (adInfo.recommendUser.userType == 3) TargetType.mall_vendor else TargetType.branding_user
            actionType = ActionType.click
            displayStyle = DisplayStyle.target_in_search_result_brand_zone
        }
    }
}
