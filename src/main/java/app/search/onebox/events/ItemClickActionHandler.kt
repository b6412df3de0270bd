/*
 * Opens the link of a tapped onebox POI item with the search id appended, then logs a onebox click
 * with the whole item.
 */
package app.search.onebox.events

import android.content.Context
import lanbevio.search.model.OneBoxItem
import com.lorvodex.android.xhscomm.router.Routers
import search.result.convert.FollowEventData
import search.result.convert.PoiClickEvent
import search.result.convert.PoiClickEventType

/**
 * onebox 各item点击事件处理器
 */
object ItemClickActionHandler {

    fun handle(context: Context, searchId: String, action: FollowEventData, trackHelper: NoteDataHelper) {
        if (action !is PoiClickEvent) {    // 不处理其他类型的事件
            return
        }
        // Only the POI click type acts. Any other type value falls through this when and does
        // nothing.
        when (action.type) {
            PoiClickEventType.SEARCH_ONEBOX_POI_CLICK -> {
                val item = action.data as OneBoxItem
                val link = SearchLinkBuilder.appendSearchParams(item.link, searchId)
                Routers.build(link).open(context)
                trackHelper.logOneboxClick(item)
            }
        }
    }
}
