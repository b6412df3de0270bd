/*
 * Opens a onebox movie item's link with the search id appended, then logs a movie tag impression
 * for that item.
 */
package app.search.onebox.events

import android.content.Context
import lanbevio.search.model.OneBoxItem
import com.lorvodex.android.xhscomm.router.Routers
import search.result.convert.FollowEventData
import search.result.convert.MovieClickEvent
import search.result.convert.MovieClickEventType

/**
 * onebox 跳转链接的动作事件处理器
 */
object ContextLinkActionHandler {

    fun handle(context: Context, searchId: String, action: FollowEventData, trackHelper: NoteDataHelper) {
        if (action !is MovieClickEvent) {    // 不处理其他类型的事件
            return
        }
        // Only the movie click is handled; other types do nothing.
        when (action.type) {
            MovieClickEventType.SEARCH_ONEBOX_MOVIE_CLICK -> {
                // The cast expects every movie click to carry a OneBoxItem. Any other payload
                // throws ClassCastException before navigation or logging.
                val item = action.data as OneBoxItem
                val link = SearchLinkBuilder.appendSearchParams(item.link, searchId)
                Routers.build(link).open(context)
                trackHelper.logTagMovieImpression(item.id, false)
            }
        }
    }
}
