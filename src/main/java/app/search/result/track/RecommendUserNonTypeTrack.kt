/*
 * Sets a user builder's id from the ad's recommended user unless that user's type is 3, in which
 * case nothing is written.
 */
package app.search.result.track

import lanbevio.search.model.AdInfo
import app.track.event.model.UserBuilder

class RecommendUserNonTypeTrack(private val adInfo: AdInfo) : (UserBuilder) -> Unit {

    override fun invoke(builder: UserBuilder) {
        adInfo.recommendUser.takeIf { it.userType != 3 }?.let {
            builder.id(it.id)
        }
    }
}
