/*
 * Describes an impression of the ad's recommended user in the search-result brand zone, choosing
 * the target type from that user's userType.
 */
package app.search.result.track

import lanbevio.search.model.AdInfo
import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

class RecommendUserTarget(private val info: AdInfo) : (AdTargetBuilder) -> Unit {
    override operator fun invoke(builder: AdTargetBuilder) {
        // A userType of 3 maps to mall_vendor, and every other value, such as 0 or 2, maps to
        // branding_user.
        builder.target(
                if(info.recommendUser.userType ==3) TargetType.mall_vendor
                else TargetType.branding_user
        )
        builder.action(ActionType.impression)
        builder.displayStyle(DisplayStyle.target_in_search_result_brand_zone)
    }

}
