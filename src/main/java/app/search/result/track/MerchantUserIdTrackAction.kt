/*
 * Sets a UserBuilder's id to the ad's recommended user id when that user's userType equals 3;
 * otherwise nothing is written.
 */
package app.search.result.track

import lanbevio.search.model.AdInfo
import app.track.event.model.UserBuilder

class MerchantUserIdTrackAction(private val info: AdInfo) : (UserBuilder) -> Unit {
    override operator fun invoke(builder: UserBuilder) {
        if (info.recommendUser.userType == 3) {
            builder.id(info.recommendUser.id)
        }
    }

}
