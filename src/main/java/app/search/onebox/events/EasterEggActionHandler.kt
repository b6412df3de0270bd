/*
 * Maps each easter egg onebox event (end, close or impression) to a tracking action type and logs
 * it against the egg's id. It never navigates.
 */
package app.search.onebox.events

import lanbevio.search.model.OneBoxItem
import search.result.convert.EasterEggEvent
import search.result.convert.EasterEggAction as EasterEggEventType
import search.result.convert.FollowEventData
import app.track.event.model.ActionType

/**
 * 彩蛋onebox的动作事件处理器
 */
object EasterEggActionHandler {

    fun handle(action: FollowEventData, trackHelper: NoteDataHelper) {
        if (action !is EasterEggEvent) {    // 不处理其他类型的事件
            return
        }
        val item = action.data as OneBoxItem.EasterEggData
        // This when has no else branch, so it must cover every event type. A new type needs its
        // own mapping here before this compiles.
        val data = when (action.type) {
            EasterEggEventType.SEARCH_ONEBOX_EASTEREGG_END -> {
                ActionType.video_end
            }
            EasterEggEventType.SEARCH_ONEBOX_EASTEREGG_CLOSE -> {
                ActionType.target_close
            }
            EasterEggEventType.SEARCH_ONEBOX_EASTEREGG_IMPRESSION -> {
                ActionType.impression
            }
        }
        trackHelper.logEasterEgg(item.id, data)
    }
}
