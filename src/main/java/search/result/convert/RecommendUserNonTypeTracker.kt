/*
 * Copies the ad's recommended user id into the target id only when the user type is not 3.
 */
package search.result.convert

import lanbevio.search.model.AdInfo
import app.track.event.model.UserBuilder

class RecommendUserNonTypeTracker(
    private val adInfo: AdInfo
) : (UserBuilder) -> Unit {
    override fun invoke(builder: UserBuilder) {
        if (adInfo.recommendUser.userType != 3) {
            builder.target_id = adInfo.recommendUser.id
        }
    }
}
