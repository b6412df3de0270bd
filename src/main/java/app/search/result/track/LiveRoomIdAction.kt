/*
 * Records the goods item's live room id on a UserTrackBuilder when the item has live state.
 */
package app.search.result.track

import lanbevio.search.model.GoodsItem
import com.lorvodex.entities.UserLiveState
import app.track.event.model.UserTrackBuilder

internal class LiveRoomIdAction(private val goods: GoodsItem) : (UserTrackBuilder) -> Unit {
    override operator fun invoke(builder: UserTrackBuilder) {
        val liveState: UserLiveState? = goods.live
        // A null live state means roomId is never called, so the builder's room id stays as it
        // was.
        if (liveState != null) {
            builder.roomId(liveState.roomId)
        }
    }

}
