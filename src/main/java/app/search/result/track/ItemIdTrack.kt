/*
 * Sets a user-id builder's id to the live banner card's id when the class is invoked on the
 * builder.
 */
package app.search.result.track

import lanbevio.search.model.LiveBannerCard
import app.track.event.model.UserIdTrackBuilder

class ItemIdTrack(private val liveBannerCard: LiveBannerCard) : (UserIdTrackBuilder) -> Unit {

    private fun UserIdTrackBuilder.applyItemId() {
        id(liveBannerCard.id)
    }

    override fun invoke(builder: UserIdTrackBuilder) {
        builder.applyItemId()
    }
}
