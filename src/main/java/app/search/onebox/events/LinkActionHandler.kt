/*
 * Sends a onebox goods tap to the goods detail page. The item link first gets the search params,
 * then an xhs_g_s parameter carrying a channel derived from the launching activity's intent, and
 * is then opened. The goods impression is logged after that attempt, whether or not building or
 * opening the link threw.
 */
package app.search.onebox.events

import android.app.Activity
import lanbevio.search.model.OneBoxItem
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.pages.Pages
import search.common.SearchIntentHelper
import search.model.GoodsChannelHelper
import search.result.convert.FollowEventData
import search.result.convert.GoodsDetailEvent
import search.result.convert.GoodsDetailEventType

/**
 * 点击事件处理器
 */
object LinkActionHandler {

    fun handle(activity: Activity, searchId: String, action: FollowEventData, trackHelper: NoteDataHelper) {
        if (action !is GoodsDetailEvent) {    // 不处理其他类型的事件
            return
        }
        when (action.eventType) {
            GoodsDetailEventType.SEARCH_ONEBOX_ENTER_GOODS_DETAIL -> {
                val item = action.data as OneBoxItem
                try {
                    val link = SearchLinkBuilder.appendSearchParams(item.link, searchId)
                    val helper = GoodsChannelHelper.INSTANCE
                    // The channel input is read from the activity's own intent, which is why this
                    // handler takes an Activity rather than any Context.
                    val bi = SearchIntentHelper.getGoodsBi(activity.intent)
                    val channelName = helper.getChannel(bi, "0072")
                    val finalLink = Pages.buildUrl(link, "xhs_g_s" to channelName)
                    Routers.build(finalLink).open(activity)
                } catch (e: Exception) {
                }
                trackHelper.logGoodsImpression(item.id, "", "", false)
            }
        }
    }
}
