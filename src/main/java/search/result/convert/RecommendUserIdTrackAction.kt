/*
 * Writes the brand-zone ad's recommended-user id into a user-id builder only when that user's
 * userType equals 3; any other value writes nothing.
 */
package search.result.convert

import app.track.event.model.UserIdTrackBuilder
import lanbevio.search.model.AdInfo as BrandZoneInfo

class RecommendUserIdTrackAction(private val adInfo: BrandZoneInfo) :
    Function1<UserIdTrackBuilder, Unit> {
    override fun invoke(builder: UserIdTrackBuilder) {
        if (adInfo.recommendUser.userType == 3) {
            builder.id(adInfo.recommendUser.id)
        }
    }
}
