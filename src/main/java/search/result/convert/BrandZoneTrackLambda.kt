/*
 * Marks an AdTargetBuilder as an impression in the search result brand zone, with a target type
 * taken from the ad's recommended user.
 */
package search.result.convert

import lanbevio.search.model.AdInfo
import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

class BrandZoneTrackLambda(private val ad: AdInfo) : Function1<AdTargetBuilder, Unit> {
    override fun invoke(builder: AdTargetBuilder) {
        builder.setTargetType(
            if (ad.recommendUser.userType == 3) {
                TargetType.mall_vendor
            } else {
                TargetType.branding_user
            }
        )
        builder.setAction(ActionType.impression)
        builder.setDisplayStyle(DisplayStyle.target_in_search_result_brand_zone)
    }
}
