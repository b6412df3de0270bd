/*
 * Sets a branding-user target and a follow-related action type on an ad-target builder for a
 * brand-zone ad's recommended user.
 */
package search.result.convert

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.TargetType
import lanbevio.search.model.AdInfo as BrandZoneInfo

class BrandingFollowTrackAction(private val followApi: Boolean, private val adInfo: BrandZoneInfo) :
    Function1<AdTargetBuilder, Unit> {
    override fun invoke(builder: AdTargetBuilder) {
        builder.targetType(TargetType.branding_user)
        // followApi takes priority over the followed state; otherwise an already followed user
        // yields unfollow, and any other user yields follow.
        val actionType = if (followApi) {
            ActionType.follow_api
        } else if (adInfo.recommendUser.followed) {
            ActionType.unfollow
        } else {
            ActionType.follow
        }
        builder.actionType(actionType)
    }
}
