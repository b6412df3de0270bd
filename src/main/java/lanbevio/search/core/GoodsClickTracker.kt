/*
 * Starts the search, note, goods, user-page, map and feedback screens that search results lead to,
 * each by building an Intent or a router link with the extras or query parameters that screen
 * reads. The open methods do the work, while the aliases and the $default helpers near the end
 * only forward to them with other names or filled-in defaults. openNote picks one of three note
 * screens by the item's type, and the note and goods openers carry search id and ad track id into
 * the target link. No state is held here, but openSearchActivity resets the shared search
 * singletons before each fresh search.
 */
package lanbevio.search.core

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.util.Pair
import android.view.View
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.entities.SearchConfigBean
import com.lorvodex.lanbevio.entities.SearchNoteItem
import com.lorvodex.lanbevio.search.GlobalSearchActivity
import com.lorvodex.lanbevio.store.StoreSearchActivity
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.pages.NativeMapPage
import com.lorvodex.pages.NoteDetailPageV3
import com.lorvodex.pages.NoteDetailV2Page
import com.lorvodex.pages.Pages
import com.lorvodex.pages.VideoFeedV2Page
import com.lorvodex.pages.toBundle
import ad.splash.util.AdPreviewHelper
import lanbevio.search.model.GoodsItem
import lanbevio.search.model.SearchSuggestion
import lanbevio.search.model.SearchUser
import search.helpers.GoodsTrackHelper
import search.helpers.convertToNoteItemBean
import search.helpers.TextMeasurer
import search.model.GoodsChannelHelper
import search.navigation.SearchNavigation
import login.gate.DelayLoginAction
import login.gate.LoginActionManager
import location.LocationHelper
import location.LocationHelper.LocationInfo

object GoodsClickTracker {

    fun openSearchActivity(context: Activity, entryReferPage: String, bean: SearchConfigBean?, sharedElements: Array<Pair<View, String>>? = null) {

        // The root search id, session id, request ids and goods tracking are reset before the
        // activity starts, so the new search does not carry ids from an earlier one.
        SearchIdManager.instance.setRootSearchId("")
        SessionManager.instance.renewSessionId()

        RequestIdTracker.instance.clear()
        GoodsTrackHelper.INSTANCE.clearAll()


        val intent = Intent(context, GlobalSearchActivity::class.java)
        intent.putExtra("source", entryReferPage)
        // target_search is "goods" only for the store_feed source and "notes" for every other
        // source.
        intent.putExtra("target_search",  resolveFeedType(entryReferPage))
        intent.putExtra("configBean", bean)

        if (sharedElements != null && sharedElements.isNotEmpty()) {
            // A non-empty array may hold one or more pairs; only the first two become
            // shared elements.
            val options = ActivityOptions.makeSceneTransitionAnimation(context, *sharedElements.take(2).toTypedArray())
            context.startActivity(intent, options.toBundle())
        } else {
            context.startActivity(intent)
            // The fade applies only to trend_feed on the plain start; with shared elements the
            // scene transition animation is used instead.
            if (entryReferPage == "trend_feed") {
                context.overridePendingTransition(R.anim.lanbevio_anim_fade_in, R.anim.lanbevio_anim_fade_out)
            }
        }
    }

    fun openNativeMap(activity: Activity, title: String, subTitle: String, latitudeStr: String, longtitudeStr: String) {
        // With no last known location both coordinates fall back to 0.0, which the next lines turn
        // into empty strings.
        val locationInfo = LocationHelper.get(activity.application).lastLocation()
                ?: LocationInfo(0.0, 0.0)
        // 坐标为0时视为未定位，传空字符串
        val latitude = if (locationInfo.latitude == 0.0) "" else locationInfo.latitude.toString()
        // Latitude and longitude are checked separately, so one can be empty while the other is
        // set.
        val longitude = if (locationInfo.longtitude != 0.0) locationInfo.longtitude.toString() else ""
        // The last argument is true only when the longitude is nonzero; the latitude plays no part
        // in it.
        val nativeMapPage = NativeMapPage(latitude, longitude, latitudeStr, longtitudeStr, title, subTitle, locationInfo.longtitude != 0.0)
        Routers.build("xhsdiscover://map/baidu").with(nativeMapPage.toBundle()).open(activity)
    }


    fun openMultiNote(context: Context, item: SearchNoteItem, pageSource: String) {
        val noteBean = item.convertToNoteItemBean()
        // The start index comes from the first image; it is 0 when imageList is null or empty.
        val index = item.imageList?.firstOrNull()?.index ?: 0

        NoteDetailPageV3(noteBean, pageSource, index, true).run {
            // url and toBundle are the NoteDetailPageV3's own members, reached through run.
            Routers.build(url).with(toBundle()).open(context)
        }
    }

    fun openNoteDetail(context: Context, item: SearchNoteItem, pageSource: String, keyword: String, searchId: String, adsTrackId: String) {
        // 关键词过宽时改用默认来源
        val measureWidth = TextMeasurer.measureWidth(keyword)
        // Example: a keyword measuring 10 is passed as the provider, and one measuring 20 is
        // replaced by "搜索"; a width of exactly 14 still keeps the keyword.
        val provider = if (measureWidth <= 14) keyword else "搜索"

        // pageSource gains keyword and searchId only when it is "search"; see appendSearchParams.
        val noteDetailV2Page = NoteDetailV2Page(item.id,
                appendSearchParams(pageSource, keyword, searchId),
                "0",
                provider,
                "multiple",
                null, null, null, null, null, adsTrackId,
                item.convertToNoteItemBean())

        Routers.build(noteDetailV2Page.url).with(noteDetailV2Page.toBundle()).open(context)
    }

    fun openSearchFeed(context: Context, keyword: String, searchId: String, type: Int = 0) {
        //登录
        val loginManager = LoginActionManager.instance
        // The route is not opened here: it is handed to the login manager as an action, with a
        // DelayLoginAction as guard, and execute then decides when it runs.
        loginManager.setAction {
            // type 1 selects the advice URL and any other type the search-notes URL, while the
            // source is TYPE_NOTE only for type 0; so type 1 and, for example, type 2 both send
            // TYPE_GOODS.
            val url = if (type == 1) "xhsdiscover://rn/feedback/advice" else "xhsdiscover://rn/feedback/search_notes"
            val pair1 = "type" to "search"
            val value = if (type == 0) SearchSuggestion.TYPE_NOTE else SearchSuggestion.TYPE_GOODS
            val pair2 = "source" to value
            val pair3 = "keyword" to keyword
            val pair4 = "search_id" to searchId
            val finalUrl = Pages.buildUrl(url, mapOf(pair1, pair2, pair3, pair4))
            Routers.build(finalUrl).open(context)
        }
        loginManager.setGuard(DelayLoginAction(context, 0))
        loginManager.execute()
    }

    fun openSearchResult(context: Context, keyword: String, wordFrom: String = "", allowRewrite: Int = 1, wordRequestId: String = "") {
        // Searches notes with the current config bean and zeroOrLess false.
        startSearchIntent(context, keyword, "notes", SearchConfigRepository.instance.currentBean, wordFrom, allowRewrite, false, wordRequestId)
    }


    fun startSearchIntent(context: Context, keyword: String, targetSearch: String, bean: SearchConfigBean?, wordFrom: String = "", allowRewrite: Int = 1, zeroOrLess: Boolean = false, wordRequestId: String = "") {
        val intent = Intent(context, GlobalSearchActivity::class.java).apply {
            putExtra("source", "search_result")
            putExtra("target_search", targetSearch)
            putExtra("keyword", keyword)
            // word_from指明关键词来源
            val from = if (zeroOrLess) "zeroorless_recommend_word" else "recommend_query"
            putExtra("word_from", from)
            putExtra("configBean", bean)
            // word_request_id is added only when non-blank and is absent otherwise.
            if (wordRequestId.isNotBlank()) {
                putExtra("word_request_id", wordRequestId)
            }

            if (wordFrom.isNotEmpty()) {
                putExtra("word_from", wordFrom)
            }
            putExtra("allow_rewrite", allowRewrite)
        }
        context.startActivity(intent)
    }

    fun openGoodsSearch(context: Context, keyword: String, zeroOrLess: Boolean = false) {
        // Like openSearchResult but for goods, with wordFrom empty so the zeroOrLess choice
        // decides word_from.
        startSearchIntent(context, keyword, "goods", SearchConfigRepository.instance.currentBean, "", 1, zeroOrLess, "")
    }

    fun openLink(context: Context?, link: String, finishActivity: Boolean = false, interceptSearchLink: Boolean = false) {
        // A StoreSearchActivity may hand the link to SearchNavigation when interceptSearchLink is
        // set; if handleLink returns true the method returns early, so the router is not used and
        // the activity is not finished even with finishActivity true.
        if (context is StoreSearchActivity && interceptSearchLink && SearchNavigation.INSTANCE.handleLink(link)) {
            return
        }
        // A null context opens nothing and, not being an Activity, is not finished either.
        if (context != null) {
            Routers.build(link).open(context)
        }

        if (finishActivity && context is Activity) {
            context.finish()
        }
    }


    fun openUserPage(context: Context?, user: SearchUser, trackId: String = "") {
        // trackId defaults to an empty string, which is still sent as track_id.
        Routers.build("xhsdiscover://other_user_page")
                .withString("uid", user.id)
                .withString("nickname", user.nickname)
                .withString("track_id", trackId)
                .open(context)
    }

    fun openUserPageWithPinned(context: Context?, user: SearchUser, noteids: String, trackId: String) {
        // Same route as openUserPage plus pin_note_ids, passed through as given.
        Routers.build("xhsdiscover://other_user_page")
                .withString("uid", user.id)
                .withString("nickname", user.nickname)
                .withString("track_id", trackId)
                .withString("pin_note_ids", noteids)
                .open(context)
    }


    fun resolveFeedType(source: String): String {
        return when (source) {
            "store_feed" -> "goods"
            else -> "notes"
        }
    }

    /**
     * Example: source "search", keyword "tea" and searchId "s1" give
     * "search&keyword=tea&searchId=s1"; any other source, such as "feed", is returned as it is.
     */
    fun appendSearchParams(source: String, keyword: String, searchId: String): String {
        return if (source == "search") {
            "$source&keyword=$keyword&searchId=$searchId"
        } else {
            source
        }
    }

    fun openGoods(context: Context?, goodsItem: GoodsItem, goodsChannel: String, searchId: String) {
        // The goods link first gains the channel under xhs_g_s, with "0001" as the second argument
        // to getChannel, and then search_id; goodsId holds the URL with both parameters.
        val goods = Pages.buildUrl(
                goodsItem.link,
                kotlin.Pair("xhs_g_s", GoodsChannelHelper.INSTANCE.getChannel(goodsChannel, "0001"))
        )
        val goodsId = Pages.buildUrl(goods, kotlin.Pair("search_id", searchId))

        if (context != null) {
            // Ad goods also carry adsTrackId, which appendTrackId adds only if the URL lacks a
            // non-empty one; the URL is built before the null check but opened only with a
            // context.
            val trackUrl = if (goodsItem.isAds()) {
                AdPreviewHelper.appendTrackId(goodsId, goodsItem.adsInfo.trackId)
            } else {
                goodsId
            }
            Routers.build(trackUrl).open(context)
        }
    }

    fun openVideoNote(context: Context, item: SearchNoteItem, pageSource: String, keyword: String, searchId: String, adsTrackId: String) {
        // The width-to-height ratio is -1f when videoInfo or its whRatio is null.
        val videoNoteV2Page = VideoFeedV2Page(item.id,
                appendSearchParams(pageSource, keyword, searchId),
                null, null, 0, adsTrackId,
                item.convertToNoteItemBean(),
                item.videoInfo?.whRatio?: -1f)
        Routers.build(videoNoteV2Page.url).with(videoNoteV2Page.toBundle()).open(context)
    }

    /**
     * 打开笔记详情
     */
    fun openNote(context: Context, noteItem: SearchNoteItem, pageSource: String, keyword: String = "", searchId: String = "", adsTrackId: String = "") {
        // "video" and "multi" go to their own screens and any other type, including an unknown
        // one, opens the generic detail page; the multi-image path does not use keyword, searchId
        // or adsTrackId.
        when(noteItem.type) {
            "video" -> {
                //视频笔记
                openVideoNote(context, noteItem, pageSource, keyword, searchId, adsTrackId)
            }
            "multi" -> {
                //多图笔记
                openMultiNote(context, noteItem, pageSource)
            }
            else -> {
                openNoteDetail(context, noteItem, pageSource, keyword, searchId, adsTrackId)
            }
        }
    }

    // The navigations above under the names that other callers use.
    fun trackGoods(context: Context?, user: SearchUser, trackId: String = "") = openUserPage(context, user, trackId)

    /**
     * Sends an empty track id.
     */
    fun openUserProfile(context: Context?, user: SearchUser) = openUserPage(context, user)

    fun onGoodsClick(context: Context?, goodsItem: GoodsItem, goodsChannel: String, searchId: String) =
        openGoods(context, goodsItem, goodsChannel, searchId)

    fun open(context: Context, keyword: String, zeroOrLess: Boolean = false) = openGoodsSearch(context, keyword, zeroOrLess)

    /**
     * This three-argument overload leaves keyword, searchId and adsTrackId empty and passes
     * pageInstance as pageSource.
     */
    fun openNoteDetail(context: Context, item: SearchNoteItem, pageInstance: String) = openNote(context, item, pageInstance)

    fun openNavigation(activity: Activity, title: String, subTitle: String, latitudeStr: String, longtitudeStr: String) =
        openNativeMap(activity, title, subTitle, latitudeStr, longtitudeStr)

    // The calls from Java that leave parameters to their defaults: bit 2^i of mask set leaves
    // parameter i (the context being 0) to its default.
    @JvmStatic
    fun `openNoteWithDefaults$default`(tracker: GoodsClickTracker, context: Context, noteItem: SearchNoteItem, pageSource: String,
                                       keyword: String?, searchId: String?, adsTrackId: String?, mask: Int, marker: Any?) =
        tracker.openNote(context, noteItem, pageSource, if (mask and 8 != 0) "" else keyword ?: "",
            if (mask and 16 != 0) "" else searchId ?: "", if (mask and 32 != 0) "" else adsTrackId ?: "")

    /**
     * Forwards unchanged, so it honours the same mask bits: 8 for keyword, 16 for searchId and 32
     * for adsTrackId, and a null string also becomes empty.
     */
    @JvmStatic
    fun `clickNoteItemTracker$default`(tracker: GoodsClickTracker, context: Context, noteItem: SearchNoteItem, pageSource: String,
                                       keyword: String?, searchId: String?, adsTrackId: String?, mask: Int, marker: Any?) =
        `openNoteWithDefaults$default`(tracker, context, noteItem, pageSource, keyword, searchId, adsTrackId, mask, marker)

    /**
     * Bit 4 sets finishActivity and bit 8 sets interceptSearchLink to false; for example, mask 12
     * with both flags true calls openLink with false and false.
     */
    @JvmStatic
    fun `openLinkWithDefaults$default`(tracker: GoodsClickTracker, context: Context?, link: String, finishActivity: Boolean,
                                       interceptSearchLink: Boolean, mask: Int, marker: Any?) =
        tracker.openLink(context, link, if (mask and 4 != 0) false else finishActivity, if (mask and 8 != 0) false else interceptSearchLink)

    /**
     * Bit 4 or a null trackId gives an empty track id.
     */
    @JvmStatic
    fun `openUserPageWithDefaults$default`(tracker: GoodsClickTracker, context: Context?, user: SearchUser, trackId: String?, mask: Int, marker: Any?) =
        tracker.openUserPage(context, user, if (mask and 4 != 0) "" else trackId ?: "")
}
