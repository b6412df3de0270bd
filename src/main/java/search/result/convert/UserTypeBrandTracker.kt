/*
 * Records a click in the search-result brand zone on either a mall vendor or a branding user.
 */
package search.result.convert

import lanbevio.search.model.RecommendUserInfo
import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

class UserTypeBrandTracker(private val info: RecommendUserInfo) : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        // A userType of 3 picks mall_vendor and any other value picks branding_user, the same test
        // StoreOrUserTagTracker uses for its label.
        val targetType = if (3 == info.userType) TargetType.mall_vendor else TargetType.branding_user
        builder.setTargetType(targetType)
        builder.setAction(ActionType.click)
        builder.setDisplayStyle(DisplayStyle.target_in_search_result_brand_zone)
    }
}
