/*
 * Sets a user-id builder's id from the ad's recommended user only when that user's type is 3. This
 * is the opposite of the check in RecommendUserNonTypeTrack.
 */
package app.search.result.track

import lanbevio.search.model.AdInfo
import app.track.event.model.UserIdTrackBuilder

class RecommendUserIdTrack(private val adInfo: AdInfo) : (UserIdTrackBuilder) -> Unit {

    private fun UserIdTrackBuilder.applyRecommendUserId() {
        if (adInfo.recommendUser.userType == 3) {
            id(adInfo.recommendUser.id)
        }
    }

    override fun invoke(builder: UserIdTrackBuilder) {
        builder.applyRecommendUserId()
    }
}
