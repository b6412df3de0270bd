/*
 * Sets the user id on the builder from the ad's recommended user only when that user's type is 3.
 * This is the opposite case to the type-not-3 target-id trackers.
 */
package search.result.convert

import lanbevio.search.model.AdInfo
import app.track.event.model.UserIdTrackBuilder

class RecommendUserIdTracker(
    private val adInfo: AdInfo
) : (UserIdTrackBuilder) -> Unit {
    override fun invoke(builder: UserIdTrackBuilder) {
        applyRecommendUserTrack(builder)
    }

    private fun applyRecommendUserTrack(builder: UserIdTrackBuilder) {
        if (adInfo.recommendUser.userType == 3) {
            builder.user_id = adInfo.recommendUser.id
        }
    }
}
