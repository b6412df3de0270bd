/*
 * Turns one onebox event into its effect. The follow tap runs through the shared login gate, and
 * follow and unfollow successes send FollowRequest calls bound to the caller's scope. User and
 * avatar clicks route to a live link or the normal link, the brand page click opens its link
 * tagged with searchId, and the unfollow tip opens a confirm dialog. Each branch casts action.data
 * to the payload its type implies: a lambda, a OneBoxItem or a FollowDialogCallBack. Senders must
 * pair every type with that payload, because the hard casts throw ClassCastException on a
 * mismatch. All tracking goes through the passed NoteDataHelper.
 */
package app.search.onebox.events

import android.content.Context
import lanbevio.filter.widget.ConfirmDialogHelper
import lanbevio.search.core.KeywordStream
import lanbevio.search.model.OneBoxItem
import com.uber.autodispose.ScopeProvider
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.lifecycle.LifecycleScopeProvider
import com.lorvodex.lanbevio.R
import com.lorvodex.android.xhscomm.router.Routers
import app.follow.FollowRequest
import login.gate.DelayLoginAction
import login.gate.LoginActionManager
import search.brandzone.track.SearchPageTrack
import search.helpers.ErrorReporter
import search.onebox.user.OneBoxUserBinder
import search.result.convert.FollowEvent
import search.result.convert.FollowEventData
import search.result.convert.FollowEventType

/**
 * onebox 的动作事件分发器
 */
object OneBoxActionDispatcher {

    /**
     * Everything except the two network requests finishes before this returns.
     */
    fun dispatch(
            context: Context,
            searchId: String,
            provider: ScopeProvider,
            action: FollowEventData,
            trackHelper: NoteDataHelper) {
        // Only FollowEvent is handled; other event data returns here.
        if (action !is FollowEvent) {
            return
        }
        // A type with no branch below is ignored, since this when is a statement and needs no
        // else.
        when (action.type) {

            // 点击关注(action)
            FollowEventType.SEARCH_ONEBOX_FOLLOW -> {
                // Safe cast: if data is not a no-arg lambda, the login gate still runs but the
                // action does nothing.
                val loginAction = action.data as? (() -> Unit)
                // Action and precondition must be set on the shared instance before execute is
                // called.
                LoginActionManager.instance.apply {
                    setAction { loginAction?.invoke() }
                    setGuard(DelayLoginAction(context, 4))
                    execute()
                }
            }

            // 取消关注弹窗点击取消
            FollowEventType.SEARCH_ONEBOX_FOLLOW_DIALOG_CANCEL -> {
                // This is a hard cast, unlike the follow tap, so a payload that is not a
                // OneBoxItem throws here, as in every branch below that reads an item.
                val item = action.data as OneBoxItem
                // Third argument true marks the cancel button; the confirm branch passes false.
                trackHelper.logUnfollowToggle(item.type, item.id, true)
            }

            FollowEventType.SEARCH_ONEBOX_FOLLOW_DIALOG_CONFIRM -> {    // 取消关注弹窗点击确定
                val item = action.data as OneBoxItem
                trackHelper.logUnfollowToggle(item.type, item.id, false)

            }

            // 关注成功
            FollowEventType.SEARCH_ONEBOX_FOLLOW_SUCCESS -> {
                val item = action.data as OneBoxItem

                SearchPageTrack(
                        this, "LanbevioPage", item.type, "",
                        "点击onebox",
                        "Follow${item.type}",
                        item.id, HashMap()).extraMap.put("userName", item.title)

                // AutoDispose ties the request to provider, so callbacks stop once that lifecycle
                // scope ends.
                FollowRequest().follow(item.id).`as`(AutoDispose.autoDisposable(provider)).subscribe(
                        { result ->
                            if (result.success) {
                                // Reached only for a successful result; errors go to ErrorReporter
                                // instead.
                                KeywordStream.keywordSubject.onNext("STATUS_FOLLOW_USER_SUCCESS")
                                trackHelper.logFollow(item.type, item.id)
                            }
                        },
                        ErrorReporter::e
                )
            }

            // 取关成功
            FollowEventType.SEARCH_ONEBOX_UNFOLLOW_SUCCESS -> {
                // This uses the same payload as follow success, and the item's id is what
                // FollowRequest unfollows.
                val item = action.data as OneBoxItem

                SearchPageTrack(
                        this, "LanbevioPage", item.type, "",
                        "点击onebox",
                        "Unfollow${item.type}",
                        item.id, HashMap()).extraMap.put("userName", item.title)

                // Unlike follow, the unfollow is logged for any emitted result without checking
                // success; errors go to ErrorReporter.
                FollowRequest().unfollow(item.id).`as`(AutoDispose.autoDisposable(provider)).subscribe(
                        { _ -> trackHelper.logUnfollow(item.type, item.id) },
                        ErrorReporter::e
                )
            }

            // 点击关注按钮埋点
            FollowEventType.SEARCH_ONEBOX_USER_FOLLOW -> {
                val item = action.data as OneBoxItem
                // Passes the item's current followed flag.
                trackHelper.logFollowToggle(item.type, item.id, item.followed)
            }

            // 跳转直播间或落地页
            FollowEventType.SEARCH_ONEBOX_USER_CLICK -> {
                val item = action.data as OneBoxItem
                val live = item.live
                // A non-empty live link wins; a null live, null link or empty link falls back to
                // item.link.
                if (live?.liveLink?.isNotEmpty() == true) {
                    Routers.build(live.liveLink).open(context)
                } else {
                    Routers.build(item.link).open(context)
                }
                // The impression is logged whichever link was opened, including the item.link
                // fallback.
                trackHelper.logBrandingImpression(item.type, item.id, false)
            }

            //  点击Onebox卡片头像
            FollowEventType.SEARCH_ONEBOX_AVATAR_CLICK -> {
                val item = action.data as OneBoxItem
                val live = item.live
                // Same routing as a user click: live link first, else item.link.
                if (live?.liveLink?.isNotEmpty() == true) {
                    Routers.build(live.liveLink).open(context)
                } else {
                    Routers.build(item.link).open(context)
                }
                trackHelper.logBrandingImpression(item.type, item.id, false)
            }

            // 点击品牌页onebox
            FollowEventType.SEARCH_ONEBOX_BRAND_PAGE_CLICK -> {
                val item = action.data as OneBoxItem
                // Without brandPagerInfo the click does nothing: no navigation and no tracking.
                item.brandPagerInfo?.also {
                    val link = SearchLinkBuilder.appendSearchParams(item.link, searchId)
                    Routers.build(link).open(context)
                    // This rereads brandPagerInfo from item rather than using the non-null it, and
                    // a null id is replaced by an empty string.
                    trackHelper.logTagBrandingImpression(item.brandPagerInfo?.id ?: "", false)
                }
            }

            // 弹出取消关注确认框
            FollowEventType.SEARCH_ONEBOX_SHOW_TIP -> {
                // confirm starts as a no-op; cancel may be null and is then skipped when invoked
                // below.
                var confirm : () -> Unit = {}
                var cancel : (() -> Unit)? = null
                (action.data as OneBoxUserBinder.FollowDialogCallBack).apply {
                    // The callbacks are copied into locals, so the dialog lambdas below call the
                    // callbacks the payload held when the event arrived.
                    confirm = this.confirm
                    cancel = this.cancel
                }
                // show2 gets the confirm wrapper as its second argument and the cancel wrapper
                // last, with the cancel-follow message string between them.
                ConfirmDialogHelper.instance.show2(
                        context,
                        { confirm.invoke() },
                        context.resources.getString(R.string.lanbevio_cancel_follow),
                        { cancel?.invoke() })
            }
        }
    }
}
