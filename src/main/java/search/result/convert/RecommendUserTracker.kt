/*
 * Puts the ad's recommended user id into a user builder's user-id field.
 */
package search.result.convert

import lanbevio.search.model.AdInfo
import app.track.event.model.UserBuilder

class RecommendUserTracker(private val ad: AdInfo) : (UserBuilder) -> Unit {
    override fun invoke(builder: UserBuilder) {
        builder.setUserId(ad.recommendUser.id)
    }
}
