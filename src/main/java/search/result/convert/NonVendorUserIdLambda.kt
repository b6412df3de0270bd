/*
 * Sets the recommended user's id on a UserBuilder only when userType is not 3, the complement of
 * VendorUserIdLambda.
 */
package search.result.convert

import lanbevio.search.model.AdInfo
import app.track.event.model.UserBuilder

class NonVendorUserIdLambda(private val ad: AdInfo) : Function1<UserBuilder, Unit> {
    override fun invoke(builder: UserBuilder) {
        if (ad.recommendUser.userType != 3) {
            builder.setUserId(ad.recommendUser.id)
        }
    }
}
