/*
 * Writes the recommended user's id as the store id only when the user type is 3.
 */
package app.search.result.track

import lanbevio.search.model.RecommendUserInfo
import app.track.event.model.UserIdTrackBuilder

class StoreUserIdTrack(
    private val recommendUser: RecommendUserInfo
) : (UserIdTrackBuilder) -> Unit {

    override fun invoke(builder: UserIdTrackBuilder) {
        builder.apply {
            // For any other type storeId is left untouched, so the builder keeps its earlier
            // value.
            if (recommendUser.userType == 3) {
                storeId = recommendUser.id
            }
        }
    }
}
