/*
 * Picks the position module name from the recommended user's type.
 */
package app.search.result.track

import lanbevio.search.model.RecommendUserInfo
import app.track.event.model.PositionBuilder

class UserTypeTagTrack(
    private val recommendUser: RecommendUserInfo
) : (PositionBuilder) -> Unit {

    override fun invoke(builder: PositionBuilder) {
        builder.apply {
            // Only userType 3 gives tag_store; any other value, such as 0, gives tag_user.
            module = if (recommendUser.userType == 3) "tag_store" else "tag_user"
        }
    }
}
