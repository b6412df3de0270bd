/*
 * Copies the recommended user's id into the target id only when its user type is not 3.
 */
package search.result.convert

import lanbevio.search.model.RecommendUserInfo
import app.track.event.model.UserBuilder

class NonUserTypeIdTracker(
    private val recommendUser: RecommendUserInfo
) : (UserBuilder) -> Unit {
    override fun invoke(builder: UserBuilder) {
        if (recommendUser.userType != 3) {
            builder.target_id = recommendUser.id
        }
    }
}
