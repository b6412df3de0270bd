/*
 * Sets the recommended user's id on a UserIdTrackBuilder only when that user's userType is 3; for
 * any other value the builder is untouched.
 */
package search.result.convert

import lanbevio.search.model.AdInfo
import app.track.event.model.UserIdTrackBuilder

/**
 * @Description: 商家userid
 */

class VendorUserIdLambda(private val ad: AdInfo) : Function1<UserIdTrackBuilder, Unit> {
    override fun invoke(builder: UserIdTrackBuilder) {
        fillVendorUserId(builder)
    }

    fun fillVendorUserId(builder: UserIdTrackBuilder) {
        if (ad.recommendUser.userType == 3) {
            builder.setUserId(ad.recommendUser.id)
        }
    }

}
