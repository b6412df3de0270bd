/*
 * Fills userId on a UserIdTrackBuilder from the ad's recommended user, but only when that user's
 * userType equals 3.
 */
package app.search.result.track

import lanbevio.search.model.AdInfo
import app.track.event.model.UserIdTrackBuilder

class RecommendUserIdAction(private val info: AdInfo) : (UserIdTrackBuilder) -> Unit {
    override operator fun invoke(builder: UserIdTrackBuilder) {
        addRecommendUserId(builder)
    }

    private fun addRecommendUserId(builder: UserIdTrackBuilder) {
        if (info.recommendUser.userType == 3) {
            builder.userId(info.recommendUser.id)
        }
    }

}
