/*
 * Configures a UserBuilder by reading the ad's recommended user id at invoke time, not when the
 * instance is built.
 */
package app.search.result.track

import lanbevio.search.model.AdInfo
import app.track.event.model.UserBuilder

class RecommendUserUserIdTrack(
    private val adInfo: AdInfo
) : (UserBuilder) -> Unit {

    override fun invoke(builder: UserBuilder) {
        builder.apply {
            // The tracked user is the ad's recommended user, not the viewer.
            userId = adInfo.recommendUser.id
        }
    }
}
