/*
 * Copies the ad's recommended user id into a UserIdTrackBuilder, but only for a recommended user
 * whose userType is 3.
 */
package app.search.result.track

import lanbevio.search.model.AdInfo
import app.track.event.model.UserIdTrackBuilder

class MerchantUserIdAction(private val info: AdInfo) : (UserIdTrackBuilder) -> Unit {
    override operator fun invoke(builder: UserIdTrackBuilder) {
        addMerchantUserId(builder)
    }

    private fun addMerchantUserId(builder: UserIdTrackBuilder) {
        // Any other userType, including zero or a negative value, leaves userId unset.
        if (info.recommendUser.userType == 3) {
            builder.userId(info.recommendUser.id)
        }
    }

}
