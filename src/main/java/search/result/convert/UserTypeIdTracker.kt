/*
 * Sets the builder's user id from the recommended user only when its type is 3; any other type
 * leaves the user id unchanged.
 */
package search.result.convert

import lanbevio.search.model.RecommendUserInfo
import app.track.event.model.UserIdTrackBuilder

class UserTypeIdTracker(
    private val recommendUser: RecommendUserInfo
) : (UserIdTrackBuilder) -> Unit {
    override fun invoke(builder: UserIdTrackBuilder) {
        applyUserIdTrack(builder)
    }

    private fun applyUserIdTrack(builder: UserIdTrackBuilder) {
        if (recommendUser.userType == 3) {
            builder.user_id = recommendUser.id
        }
    }
}
