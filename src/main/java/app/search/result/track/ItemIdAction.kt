/*
 * Writes the live banner card's id into a UserIdTrackBuilder's userId field, with no condition and
 * no other fields set.
 */
package app.search.result.track

import lanbevio.search.model.LiveBannerCard
import app.track.event.model.UserIdTrackBuilder

class ItemIdAction(private val card: LiveBannerCard) : (UserIdTrackBuilder) -> Unit {
    override operator fun invoke(builder: UserIdTrackBuilder) {
        addItemId(builder)
    }

    private fun addItemId(builder: UserIdTrackBuilder) {
        builder.userId(card.id)
    }

}
