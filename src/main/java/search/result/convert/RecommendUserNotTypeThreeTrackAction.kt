/*
 * Writes the recommended-user id into a verified-user builder whenever userType is not 3, the
 * opposite case of RecommendUserIdTrackAction.
 */
package search.result.convert

import app.track.event.model.VerifiedUserBuilder
import lanbevio.search.model.AdInfo as BrandZoneInfo

class RecommendUserNotTypeThreeTrackAction(private val adInfo: BrandZoneInfo) :
    Function1<VerifiedUserBuilder, Unit> {
    override fun invoke(builder: VerifiedUserBuilder) {
        if (adInfo.recommendUser.userType != 3) {
            builder.id(adInfo.recommendUser.id)
        }
    }
}
