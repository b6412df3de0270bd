/*
 * Writes the recommended user's id to a VerifiedUserBuilder only when its userType is not 3, the
 * inverse of the userType-3 checks used elsewhere.
 */
package app.search.result.track

import lanbevio.search.model.AdInfo
import app.track.event.model.VerifiedUserBuilder

class NonMerchantUserIdAction(private val info: AdInfo) : (VerifiedUserBuilder) -> Unit {
    override operator fun invoke(builder: VerifiedUserBuilder) {
        addUserId(builder)
    }

    private fun addUserId(builder: VerifiedUserBuilder) {
        // For userType 3 the builder is left untouched.
        if (info.recommendUser.userType != 3) {
            builder.userId(info.recommendUser.id)
        }
    }

}
