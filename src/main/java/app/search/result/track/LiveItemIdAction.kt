/*
 * Puts the live banner card's id into the userId field of a UserIdTrackBuilder, unconditionally
 * and without touching any other field.
 */
package app.search.result.track

import lanbevio.search.model.LiveBannerCard
import app.track.event.model.UserIdTrackBuilder

class LiveItemIdAction(private val card: LiveBannerCard) : (UserIdTrackBuilder) -> Unit {
    override operator fun invoke(builder: UserIdTrackBuilder) {
        addLiveItemId(builder)
    }

    private fun addLiveItemId(builder: UserIdTrackBuilder) {
        builder.userId(card.id)
    }

}
