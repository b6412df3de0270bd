/*
 * Opens the link of a tapped onebox store item with the search id appended, then logs a mall
 * vendor impression for the item id, passing false.
 */
package app.search.onebox.events

import android.content.Context
import lanbevio.search.model.OneBoxItem
import com.lorvodex.android.xhscomm.router.Routers
import search.result.convert.FollowEventData
import search.result.convert.OneboxStoreEvent
import search.result.convert.OneboxStoreEventType

/**
 * onebox 跳转详情的动作事件处理器
 */
object UserLinkActionHandler {

    fun handle(context: Context, searchId: String, action: FollowEventData, trackHelper: NoteDataHelper) {
        if (action !is OneboxStoreEvent) {    // 不处理其他类型的事件
            return
        }
        when (action.type) {
            OneboxStoreEventType.SEARCH_ONEBOX_STORE_CLICK -> {
                // A store click whose data is not a OneBoxItem throws here, before any navigation
                // or logging happens.
                val item = action.data as OneBoxItem
                val link = SearchLinkBuilder.appendSearchParams(item.link, searchId)
                Routers.build(link).open(context)
                trackHelper.logMallVendorImpression(item.id, false)
            }
        }
    }
}
