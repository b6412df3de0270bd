/*
 * Sets anchorId and roomId on a UserTrackBuilder from the userId and roomId of the card's live
 * data.
 */
package app.search.result.track

import lanbevio.search.model.LiveBannerCard
import app.track.event.model.UserTrackBuilder

class LiveRoomAction(private val card: LiveBannerCard) : (UserTrackBuilder) -> Unit {
    override operator fun invoke(builder: UserTrackBuilder) {
        builder.anchorId(card.live.userId)
        builder.roomId(card.live.roomId)
    }

}
