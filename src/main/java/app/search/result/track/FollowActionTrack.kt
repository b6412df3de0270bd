/*
 * Marks an ad target builder as a branding-user target and picks the follow-related action.
 */
package app.search.result.track

import lanbevio.search.model.AdInfo
import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.TargetType

class FollowActionTrack(private val followApi: Boolean, private val adInfo: AdInfo) : (AdTargetBuilder) -> Unit {

    override fun invoke(builder: AdTargetBuilder) {
        builder.apply {
            target(TargetType.branding_user)
            // A true followApi always gives follow_api. Otherwise the recommended user's current
            // state decides: a user who is already followed gives unfollow, and one who is not
            // gives follow.
            action(
                if (followApi) ActionType.follow_api
                else {
                    if (adInfo.recommendUser.followed) ActionType.unfollow
                    else ActionType.follow
                }
            )
        }
    }
}
