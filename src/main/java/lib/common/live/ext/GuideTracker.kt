/*
 * Sends two goods-guide events through LiveTrack. Each reads the room id and host id from
 * AccountHolder at call time, so it reports whichever room is current then.
 */
package lib.common.live.ext

import app.alpha.admin.AccountHolder
import app.core.live.track.LiveTrack

/** Tracking of the audience room's goods guide (the dimmed overlay over the goods bag and its tip). */
object GuideTracker {
    fun trackGoodsGuideShow() =
        LiveTrack.send("goods_guide_show", "room_id" to AccountHolder.INSTANCE.roomId, "host_id" to AccountHolder.INSTANCE.telrorioId)

    fun trackGoodsTipShow() =
        LiveTrack.send("goods_tip_show", "room_id" to AccountHolder.INSTANCE.roomId, "host_id" to AccountHolder.INSTANCE.telrorioId)
}
