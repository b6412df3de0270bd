/*
 * Sets a user builder's id from the recommended user only when that user's type is not 3. For type
 * 3 the builder is left untouched.
 */
package app.search.result.track

import lanbevio.search.model.RecommendUserInfo
import app.track.event.model.UserBuilder

class NonRecommendUserIdTrack(private val recommendUser: RecommendUserInfo) : (UserBuilder) -> Unit {

    override fun invoke(builder: UserBuilder) {
        recommendUser.takeIf { it.userType != 3 }?.let {
            builder.id(it.id)
        }
    }
}
