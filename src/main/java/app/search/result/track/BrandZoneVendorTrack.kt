/*
 * Marks a click on the account shown in a search brand-zone, choosing the target type from the
 * recommended user's type.
 */
package app.search.result.track

import lanbevio.search.model.AdInfo
import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

class BrandZoneVendorTrack(private val adInfo: AdInfo) : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        builder.apply {
            // Only a userType of exactly 3 maps to mall_vendor; any other value, such as 1, falls
            // back to branding_user.
            targetType =
                if (adInfo.recommendUser.userType == 3) TargetType.mall_vendor else TargetType.branding_user
            actionType = ActionType.click
            displayStyle = DisplayStyle.target_in_search_result_brand_zone
        }
    }
}
