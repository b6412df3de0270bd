/*
 * Runs the audience side of a live room. It implements the view callbacks that
 * AlphaAudiencePresenter, the recharge presenter and AudienceView call, and turns each one into
 * changes on the layout, dialogs and sub-presenters. onCreate attaches the presenter to the
 * lifecycle and hands it the launch intent. Only after the login check passes does it run
 * initView, initGiftAnim and initListeners, which attach the coupon, goods, guide, right-entrance
 * and wish-gift presenters to views built over liveRoomView. Room id, role and the goods-playback
 * flag live in the LiveRoomManager singleton, while fields such as hasNotice, linkGoodsId,
 * playBackStartTime and lotteryAnimPlaying are read and reset by several callbacks. Panels that
 * cover the room go into panelList so a back press hides them first, and onDestroy unregisters the
 * event-bus listeners, drops pending handler posts and releases the players, presenters and
 * caches.
 */
package com.lorvodex.alpha.audience

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import account.dialog.ActionGuard
import account.dialog.GuardType
import account.AccountManager
import com.lorvodex.alpha.R
import app.alpha.audience.guide.GiftGuidePresenter as AlphaAudienceGuidePresenter
import com.lorvodex.alpha.audience.guide.AlphaAudienceGuideView
import com.lorvodex.alpha.audience.input.AlphaInputTextDialog
import com.lorvodex.alpha.audience.state.holder.RoomStateHolder
import com.lorvodex.alpha.base.AlphaBaseActivity
import com.lorvodex.alpha.bean.HistoryChatMessage
import com.lorvodex.alpha.end.AlphaAudienceEndView
import alpha.gift.dispatch.CoinBalance
import com.lorvodex.alpha.bean.LiveEventBean
import com.lorvodex.alpha.bean.LiveFeedInfo
import com.lorvodex.alpha.bean.LiveRoomBean
import com.lorvodex.alpha.bean.LotteryResultBean
import com.lorvodex.alpha.bean.NewcomerCouponInfo
import com.lorvodex.alpha.bean.RecommendTelrorio
import com.lorvodex.alpha.bean.RoomUserInfoBean
import com.lorvodex.alpha.config.LiveConfig
import com.lorvodex.alpha.coupon.AlphaNewcomerCouponDialog
import coupon.presenter.CouponPresenter as AlphaCouponPresenter
import com.lorvodex.alpha.coupon.tip.CouponTip
import com.lorvodex.alpha.coupon.TelrorioCouponManagerView
import app.alpha.coupon.ui.CouponPanel as AlphaCouponBusinessView
import com.lorvodex.alpha.effect.EffectTracker
import com.lorvodex.alpha.effect.EnterRoomMonitor
import com.lorvodex.alpha.emotion.data.cache.EmotionCache
import app.alpha.live.message.FollowEvent as FollowStatusEvent
import app.presenter.DialogManager
import lib.app.alpha.panel.HideablePanel as FramePanel
import alpha.gift.dispatch.GiftDockController as GiftAnimManager
import alpha.gift.dispatch.GiftEventListener as GiftSendListener
import com.lorvodex.alpha.gift.manager.AlphaGiftSendManager
import l.f0.h.p.model.ComboSendGift as ComboGiftModel
import l.f0.h.p.model.SendGiftModel as GiftModel
import com.lorvodex.alpha.gift.panel.AlphaGiftPanelViewV2
import alpha.gift.recharge.coin.CoinPayPresenterImpl as RechargePresenter
import alpha.gift.recharge.coin.CoinPayView as RechargeView
import com.lorvodex.alpha.gift.recharge.ChooseAmountDialog
import com.lorvodex.alpha.gift.redpacket.AlphaRedPacketDialog
import com.lorvodex.alpha.gift.redpacket.manager.AlphaRedPacketSendManager
import com.lorvodex.alpha.gift.resource.GiftResourceLoader
import app.live.gift.view.SmallGiftView as GiftDockAdapter
import app.live.gift.view.GiftQueue as GiftDockPool
import com.lorvodex.alpha.goods.cache.GoodsCardCache
import live.goods.panel.GoodsPresenter
import live.goods.panel.GoodsPanel as GoodsView
import com.lorvodex.alpha.goods.view.GoodsPlayBackHintView
import com.lorvodex.alpha.im.ImDebugLog
import com.lorvodex.alpha.im.msg.bean.common.MsgGoodsCardInfo
import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImAlertDialogBean
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImDialogBean
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImLeftCenterMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImLotteryResultMessage
import com.lorvodex.alpha.im.msg.bean.receive.RoomData
import com.lorvodex.alpha.linkmic.clean.view.AudienceLinkControlView
import com.lorvodex.alpha.linkmic.state.LinkMicLayout
import com.lorvodex.alpha.linkmic.state.LinkMicSession
import com.lorvodex.alpha.lottery.AlphaTelrorioLotteryDialog
import com.lorvodex.alpha.lottery.AlphaLotteryDetailDialog
import com.lorvodex.alpha.lottery.AlphaLotteryResultDialog
import com.lorvodex.alpha.lottery.AlphaProtocolWebActivity
import com.lorvodex.alpha.lottery.LotteryManager
import com.lorvodex.alpha.mixrtc.PlayMode
import com.lorvodex.alpha.mixrtc.VideoContainer
import com.lorvodex.alpha.mixrtc.VideoRole
import com.lorvodex.alpha.prepare.AlphaEditNoticeDialog
import com.lorvodex.alpha.ranking.AlphaTelrorioRankingDialog
import com.lorvodex.alpha.rightentrance.RightEntrancePresenter
import com.lorvodex.alpha.rightentrance.RightEntranceView
import com.lorvodex.alpha.room.LiveRoomManager
import com.lorvodex.alpha.track.ChatMsgTracker
import com.lorvodex.alpha.track.CouponTracker
import app.core.live.track.GoodsTracker
import com.lorvodex.alpha.track.LiveTrackFactory
import com.lorvodex.alpha.track.SquareTracker
import com.lorvodex.alpha.track.ViolationTracker
import com.lorvodex.alpha.ui.dialog.AlphaBaseViolationDialog
import com.lorvodex.alpha.ui.dialog.AlphaRoomUserListDialog
import com.lorvodex.alpha.ui.dialog.AlphaShieldWordDialog
import com.lorvodex.alpha.ui.dialog.admin.AlphaAdminManagerDialog
import com.lorvodex.alpha.ui.dialog.admin.AlphaAdminSettingDialog
import com.lorvodex.alpha.ui.dialog.admin.AlphaAudienceSettingDialog
import com.lorvodex.alpha.ui.dialog.userlist.AlphaTelrorioUserListDialog
import com.lorvodex.alpha.ui.events.AlphaEventsView
import com.lorvodex.alpha.lottery.AlphaProtocolWebActivity as AlphaEventsWebActivity
import com.lorvodex.alpha.usercard.AlphaUserInfoDialog
import app.alpha.utils.AlphaLogger
import com.lorvodex.alpha.util.CleanModeState
import com.lorvodex.alpha.util.CouponStore
import app.module.alpha.role.UserRole as LiveRole
import com.lorvodex.alpha.util.ScreenHelper
import com.lorvodex.alpha.util.SendStatHelper
import app.core.alpha.utils.Toast
import com.lorvodex.alpha.util.UrlConfig
import com.lorvodex.alpha.util.dismissByTag
import com.lorvodex.alpha.util.dismissDelayed
import lib.core.utils.screen.ScreenUtils.dp2px
import app.core.utils.view.hide
import app.core.utils.view.isVisible as setVisibleOrGone
import app.core.utils.view.show
import app.core.utils.view.clicks as throttleClick
import com.lorvodex.alpha.widget.swipe.SwipeListener
import alpha.floatwindow.FloatWindowManager as LiveWindowManager
import com.lorvodex.alpha.wishgift.presenter.AlphaWishGiftPresenter
import com.lorvodex.alpha.wishgift.view.AlphaWishGiftBusinessView
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.animation.OnAnimationPlayListener
import app.core.comm.event.EventBus as CommEventCenter
import app.core.comm.event.listener.EventListener
import com.lorvodex.comm.page.PageExitHelper
import com.lorvodex.common.page.marker.LiveRoomPage
import com.lorvodex.entities.BaseUserBean
import com.lorvodex.pages.IndexPage
import com.lorvodex.pages.Page
import com.lorvodex.pages.toBundle
import com.lorvodex.redview.dialog.DMCAlertDialogBuilder
import com.lorvodex.restrict.mode.RestrictModeHelper
import com.lorvodex.utils.XYUtilsCenter
import com.lorvodex.utils.async.task.job.NamedRunnable
import app.core.comm.event.EventBus as EventBusHelper
import app.core.utils.view.gone
import lib.app.utils.view.invisible
import app.core.utils.view.isVisible
import com.lorvodex.xhstheme.R as ThemeR
import kotlinx.android.synthetic.main.alpha_activity_audience.*
import kotlinx.android.synthetic.main.alpha_activity_audience.view.*
import shared.core.live.audience.AudienceView

/**
 * 观端页
 */
@SuppressLint("ClassTooLong")
class AlphaAudienceActivity : AlphaBaseActivity(), RechargeView, AudienceView, LiveRoomPage {

    private val TAG = "AlphaAudienceActivity"
    /**
     * One dock manager per activity: initGiftAnim registers its two left docks and the centre
     * dock, resetRoom empties its queue, and onDestroy releases it.
     */
    private val giftAnimManager = GiftAnimManager()
    /**
     * Computed once, on the first keyboard show, from the toolbar height at that moment, so later
     * changes to the toolbar height are not picked up. Example: 46dp is 138px at density 3, so
     * with a 120px toolbar this gives 18, and onDialogShow then shifts the content by
     * -(inputHeight + 18).
     */
    private val bottomDiff by lazy {
        dp2px(46f) - bottomToolsView.height
    }
    /**
     * Shared by openRechargePanel and updateCoinBalance, so a balance update alone is enough to
     * create the dialog.
     */
    private val chooseAmountDialog by lazy { ChooseAmountDialog(this) }
    /**
     * Built on first use with the telrorio id the presenter holds at that moment. Its send action
     * opens the gift panel with the default arguments, meaning no preselected gift and type 1.
     */
    private val redPacketDialog: AlphaRedPacketDialog by lazy {
        val dialog = AlphaRedPacketDialog(this, presenter.telrorioId())
        dialog.setUserRole(LiveRole.AUDIENCE)
        dialog.sendAction = {
            openGiftPanel()
        }
        dialog
    }
    /**
     * The admin and audience setting dialogs are created on first access; initListeners touches
     * them both, which creates them during onCreate.
     */
    private val adminSettingDialog by lazy { AlphaAdminSettingDialog(this) }
    private val audienceSettingDialog by lazy { AlphaAudienceSettingDialog(this) }
    private val adminManagerDialog by lazy { AlphaAdminManagerDialog(this) }
    /**
     * Refers to the LiveRoomManager object itself, so this field and direct LiveRoomManager calls
     * reach the same state.
     */
    private val liveRoomManager = LiveRoomManager
    /**
     * Its share action raises isLotteryShare before sharing, so onShareSuccess can route the
     * result back to this dialog. The words action offers the given list in the say-hi guide and
     * sends a tapped entry through chatPanel.
     */
    private val lotteryDetailDialog: AlphaLotteryDetailDialog by lazy {
        val dialog = AlphaLotteryDetailDialog(this, presenter.telrorioId(), false)
        dialog.setOnRuleClickFunc { }
        dialog.setOnShareFunc {
            isLotteryShare = true
            presenter.share("share_action_lottery")
        }
        dialog.setOnWordsFunc { list ->
            sayHiGuideLayout.show(list, { chatPanel.sendMessage(it) }, null)
        }
        dialog
    }
    /**
     * A saved notice goes through applyNotice, which also updates hasNotice, so keyboard handling
     * shows or hides the notice correctly afterwards.
     */
    private val editNoticeDialog: AlphaEditNoticeDialog by lazy {
        val dialog = AlphaEditNoticeDialog(this)
        dialog.setOnNoticeSaved {
            applyNotice(it)
        }
        dialog
    }
    private val rechargePresenter = RechargePresenter()
    /**
     * Observes the activity lifecycle (added in onCreate) and calls back into the many overrides
     * below.
     */
    private val presenter = AlphaAudiencePresenter()

    // 页面来源
    private var sourceFrom = ""
    /**
     * These views are built over liveRoomView on first access, which mostly happens in initView.
     * Touching one before setContentView would fail, because liveRoomView comes from the inflated
     * layout.
     */
    private val linkControlView by lazy { AudienceLinkControlView(liveRoomView) }
    private val couponPresenter by lazy { AlphaCouponPresenter() }
    private val couponView by lazy { AlphaCouponBusinessView(liveRoomView) }
    /**
     * Stays null until the coupon presenter reports its manager panel in initCoupon; until then
     * the coupon entry in the admin settings does nothing.
     */
    private var couponManager: TelrorioCouponManagerView? = null
    private val guideView by lazy { AlphaAudienceGuideView(liveRoomView) }
    private val guidePresenter by lazy { AlphaAudienceGuidePresenter() }
    private val goodsPresenter by lazy { GoodsPresenter() }
    private val alphaGoodsView by lazy { GoodsView(liveRoomView, false) }
    private val rightEntrancePresenter by lazy { RightEntrancePresenter() }
    private val rightEntranceView by lazy { RightEntranceView(liveRoomView) }
    private val wishGiftPresenter by lazy { AlphaWishGiftPresenter() }
    private val wishGiftView by lazy { AlphaWishGiftBusinessView(liveRoomView) }

    /**
     * Replaced by a new instance on every openUserInfoDialog call, after the previous one is
     * dismissed.
     */
    private var userInfoDialog: AlphaUserInfoDialog? = null
    private var interactGuideDialog: AlphaInteractGuideDialog? = null
    /**
     * While this dialog is showing, onBackPressed returns at once, so a back press does nothing.
     */
    private var newcomerCouponDialog: AlphaNewcomerCouponDialog? = null
    /**
     * Null until inflateGiftPanel inflates its stub, so every call on it goes through the
     * safe-call operator.
     */
    private var giftPanelView: AlphaGiftPanelViewV2? = null
    /**
     * This dialog and telrorioLotteryDialog are created anew in each onRoomLoaded; until the first
     * room has loaded, the actions that use them do nothing.
     */
    private var shieldWordDialog: AlphaShieldWordDialog? = null
    private var telrorioLotteryDialog: AlphaTelrorioLotteryDialog? = null

    // 分享是否由抽奖详情发起
    private var isLotteryShare = false

    // 退出时是否需要回到关注页
    private var needBackToFeed = false
    /**
     * Starts true, is cleared in onStop and is set again in onNewIntent. onResume dismisses the
     * floating window only when it is false, which means after coming back from the background.
     */
    private var fromNewIntent = true
    /**
     * True from the start of the lottery animation until its player reports completion or an
     * error. While true, tapping a lottery result message in chat shows no result dialog.
     */
    private var lotteryAnimPlaying = false
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity. onDestroy removes all of its pending callbacks.
     */
    private val uiHandler = Handler()
    /**
     * Every panel that can cover the room: the coupon manager (added when it becomes ready) and
     * the gift panel (added on inflation). Entries may be null when a cast fails.
     */
    private val panelList = ArrayList<FramePanel?>()
    /**
     * Event-bus callback, switched to the UI thread before it touches views. A protocol web page
     * on top is finished first so the panel is visible. A zero gift id becomes null and a zero
     * type becomes 1, so a bare event opens the default panel as openGiftPanel(null, 1).
     */
    private val gift_panel_listener = EventListener { event ->
        runOnUiThread {
            (XYUtilsCenter.topActivity() as? AlphaProtocolWebActivity)?.finish()
            val giftId = event.data.getLong("params_gift_id")
            val type = event.data.getInt("params_panel_type")
            openGiftPanel(
                if (giftId == 0L) null else giftId,
                if (type == 0) 1 else type
            )
        }
    }
    /**
     * Same pattern for recharge: finish an events web page on top, then open the amount picker on
     * the UI thread.
     */
    private val recharge_panel_listener = EventListener {
        runOnUiThread {
            (XYUtilsCenter.topActivity() as? AlphaEventsWebActivity)?.finish()
            openRechargePanel()
        }
    }
    private var eventsView: AlphaEventsView? = null
    private var hasNotice = false

    /**
     * Time at which the room content was last swiped away. It stays 0 until the first hide, in
     * which case the interval reported on show equals the current elapsedRealtime.
     */
    private var lastSwipeTime: Long = 0L

    private var playBackHintView: GoodsPlayBackHintView? = null

    /**
     * The goods id and start time of the current goods playback; both are set in
     * startGoodsPlayBack and reset in closePlayBackHint after the duration is tracked.
     */
    private var linkGoodsId: String = ""

    private var playBackStartTime: Long = 0

    /**
     * A single reusable runnable posted three seconds after the lottery animation starts. It keeps
     * only the most recently set result.
     */
    private val lotteryDialogRunnable = object : NamedRunnable("alphaDraw") {
        private var result: LotteryResultBean? = null

        fun setLotteryResult(bean: LotteryResultBean) {
            result = bean
        }

        // Each guard drops the dialog silently: no result, the activity finishing, clean mode, no
        // lottery info, or a result that belongs to a room other than the current one (for example
        // after swiping to another room during the delay).
        override fun execute() {
            val bean = result ?: return
            AlphaLogger.info(
                TAG,
                null,
                "lotteryDialogRunnable, isFinish = $isFinishing, lotteryRoomId = ${bean.lotteryInfo?.roomId}, roomId = ${presenter.roomId()}"
            )
            if (isFinishing) return
            if (CleanModeState.isCleanMode()) return
            val lotteryInfo = bean.lotteryInfo ?: return
            if (lotteryInfo.roomId != presenter.roomId()) return
            val dialog = AlphaLotteryResultDialog(this@AlphaAudienceActivity, presenter.isAdmin(), bean)
            // Confirming reopens the telrorio lottery dialog for the current room, which does
            // nothing until onRoomLoaded has created that dialog.
            dialog.setConfirmCallback {
                telrorioLotteryDialog?.showForRoom(presenter.roomId())
            }
            dialog.show()
        }
    }

    /**
     * Counterpart of switchToTrtcView: each call leaves one of the two video containers visible
     * and returns it for the presenter to play into.
     */
    override fun switchToRtmpView(): VideoContainer {
        mixVideoView.hide()
        mixVideoViewForRtmp.show()
        return mixVideoViewForRtmp
    }

    /**
     * Cannot be cancelled, so the only way out is OK, which leaves through switchToAnchor.
     */
    override fun showContinueLiveDialog() {
        val dialog: AlertDialog.Builder = DMCAlertDialogBuilder(this)
        dialog.setTitle(R.string.alpha_error_not_end)
        dialog.setMessage(R.string.alpha_choose_continue_live)
        dialog.setPositiveButton(R.string.alpha_dialog_ok) { _, _ ->
            switchToAnchor()
        }
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Shows the coupon fewer than two times in total and at most once per 86,400,000 ms (24 × 60 ×
     * 60 × 1000). Example: one earlier showing 10 hours ago gives count 1 < 2 but an elapsed time
     * of 36,000,000 ms, which is not above the limit, so the result is false.
     */
    private fun canShowNewcomerCoupon(): Boolean {
        return CouponStore.newcomerCouponShowCount() < 2 &&
            System.currentTimeMillis() - CouponStore.lastNewcomerCouponTime() > 24 * 60 * 60 * 1000
    }

    /**
     * Drops the notice flag so onDialogShow stops toggling the notice; the layout is reset for the
     * current admin state.
     */
    override fun clearNotice() {
        hasNotice = false
        noticeTipsLayout.reset(presenter.isAdmin())
    }

    private fun onSend(content: String) {
        // The send steps are handed to ActionGuard under GuardType.ALPHA_COMMENT and checked
        // against this activity instead of running directly. They send the text, close the say-hi
        // guide, clear the shared input dialog and track the send.
        ActionGuard({
            SendStatHelper.onCommentSend()
            chatPanel.sendMessage(content)
            closeMsgPanel()
            DialogManager.INSTANCE.findInputDialog()?.clearInput()
            LiveTrackFactory.trackCommentSend(presenter.roomId().toString(), presenter.telrorioId())
        }, GuardType.ALPHA_COMMENT, {}).check(this)
    }

    /**
     * Without a login, opens IndexPage(0) and finishes. onCreate then returns before any view
     * setup, so none of the init methods run.
     */
    fun checkLogin(): Boolean {
        if (!AccountManager.isLogin()) {
            val page: Page = IndexPage(0)
            Routers.build(page.url).with(page.toBundle()).open(this)
            finish()
            return false
        }
        return true
    }

    /**
     * Ends goods playback without restarting the live stream, clears the linked mic user and turns
     * off the link-mic panel and entry for the ended room.
     */
    override fun onLiveEnd() {
        finishGoodsPlayBack(resumeLive = false)
        LinkMicSession.setLinkUserId("")
        redPacketSmall.hide()
        leftCenterNoticeView.hide()
        linkControlView.reset()
        linkControlView.updatePanel(false, false)
        linkControlView.setLinkEnabled(false)
    }

    /**
     * hasNotice mirrors whether the text is non-empty; onDialogShow reads it to decide whether to
     * hide and restore the notice around the keyboard.
     */
    private fun applyNotice(content: String) {
        hasNotice = content.isNotEmpty()
        if (content.isEmpty()) {
            noticeTipsLayout.gone()
        } else {
            noticeTipsLayout.show()
        }
        noticeTipsLayout.setNotice(content, presenter.isAdmin())
        noticeTipsLayout.refresh()
    }

    /**
     * Checks every entry and returns true if at least one is a visible View; entries that are null
     * or not Views count as hidden.
     */
    fun hasVisiblePanel(): Boolean {
        var isHandle = false
        for (panel in panelList) {
            val view = panel as? View
            if (view != null && view.isVisible()) {
                isHandle = true
            }
        }
        return isHandle
    }

    override fun dismissRankingDialog() {
        // Uses the same "ranking" tag that showRankingDialog passes to showNow, so at most one
        // ranking dialog is open at a time.
        supportFragmentManager.dismissByTag("ranking")
    }

    override fun switchToAnchor() {
        // Clearing needBackToFeed makes finish skip the return to the follow feed.
        needBackToFeed = false
        finish()
    }

    override fun reloadGoods() {
        goodsPresenter.fetchExplainingGoods()
    }

    /**
     * Reuses the input dialog DialogManager already knows about; the tracking, keyboard and send
     * listeners are attached only when a new dialog is built here.
     */
    private fun obtainInputDialog(): AlphaInputTextDialog {
        val current = DialogManager.INSTANCE.findInputDialog()
        if (current != null) {
            return current
        }
        val dialog = AlphaInputTextDialog(this)
        dialog.onTextChangedListener = {
            LiveTrackFactory.trackInputConfirm(presenter.roomId().toString(), presenter.telrorioId())
        }
        dialog.keyboardListener = { isKeyboardShow, inputHeight ->
            onDialogShow(isKeyboardShow, inputHeight)
        }
        dialog.onSendListener = { onSend(it) }
        return dialog
    }

    override fun closeMsgPanel() {
        sayHiGuideLayout.dismiss()
        bottomToolsView.resetChatHint()
    }

    /**
     * Builds one lambda per tool and hands them to setToolFuncs by position, so the order of the
     * arguments below decides which button gets which action; the third slot gets an empty lambda.
     */
    fun initBottomToolsView() {
        val onGoodsClick: () -> Unit = {
            alphaGoodsView.showGoodsDialog(true)
            alphaGoodsView.hideGuide()
            CouponStore.markGoodsClicked()
        }
        val onChatClick: () -> Unit = {
            if (presenter.canChat()) {
                LiveTrackFactory.trackChatClick(presenter.roomId().toString(), presenter.telrorioId())
                obtainInputDialog().show()
            }
        }
        val onShareClick: () -> Unit = {
            presenter.share()
        }
        val onGiftClick: () -> Unit = {
            LiveTrackFactory.trackToolClick(
                presenter.roomId().toString(),
                presenter.telrorioId(),
                "gift",
                isGoodsPlayBack = liveRoomManager.isGoodsPlayBack()
            )
            openGiftPanel()
        }
        val onLinkMicClick: () -> Unit = {
            LiveTrackFactory.trackToolClick(
                presenter.roomId().toString(),
                presenter.telrorioId(),
                "linkmic",
                isGoodsPlayBack = liveRoomManager.isGoodsPlayBack()
            )
            linkControlView.showLinkPanel()
        }
        val onSettingClick: () -> Unit = {
            if (LiveRoomManager.role().isSuperAdmin()) {
                adminSettingDialog.show()
            } else {
                audienceSettingDialog.show()
            }
        }
        val onBackToLiveClick: () -> Unit = {
            GoodsTracker.trackBackToLive(presenter.roomId().toString(), presenter.telrorioId(), linkGoodsId)
            finishGoodsPlayBack()
        }
        val onJackpotClick: () -> Unit = {
            openJackpotPage()
        }
        // Only a show request triggers a fetch, and only when the coupon dialog is not already up
        // and canShowNewcomerCoupon allows it. With delayed true the fetch waits 5000 ms, and
        // because it runs later it checks again that the activity is still alive.
        val onCouponCheck: (Boolean, Boolean) -> Unit = { show, delayed ->
            if (show) {
                if (newcomerCouponDialog?.isShowing != true && canShowNewcomerCoupon()) {
                    val delay = if (delayed) 5000L else 0L
                    uiHandler.postDelayed({
                        if (!isFinishing && !isDestroyed) {
                            presenter.fetchNewcomerCoupon()
                        }
                    }, delay)
                }
            }
        }

        bottomToolsView.setToolFuncs(
            onGoodsClick,
            onChatClick,
            {},
            onShareClick,
            onGiftClick,
            onLinkMicClick,
            onSettingClick,
            onBackToLiveClick,
            onJackpotClick,
            onCouponCheck
        )
    }

    /**
     * Moves the chat, praise, gift, animation and guide layers together. The gift layer is the
     * exception: with no shift during a multi-link session it sits at -62dp instead of 0, for
     * example -186px at density 3.
     */
    fun setContentTranslationY(translationY: Float) {
        chatPanel.translationY = translationY
        praiseLayout.translationY = translationY
        giftLayout.translationY =
            if (translationY == 0f && LinkMicLayout.isMultiLink()) {
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    -62f,
                    Resources.getSystem().displayMetrics
                )
            } else {
                translationY
            }
        animPlayerLayout.translationY = translationY
        chatBottomGuideLayout.translationY = translationY
    }

    private fun showRankingDialog(rankType: Int, tabIndex: Int, source: Int = 1) {
        // Dismissing first keeps only one "ranking" fragment; showNow commits the new one
        // synchronously.
        dismissRankingDialog()
        AlphaTelrorioRankingDialog.newInstance(false, liveRoomManager.roomId(), rankType, source, tabIndex)
            .showNow(supportFragmentManager, "ranking")
    }

    override fun showAudienceGuide(type: Int, id: Long, duration: Int) {
        guideView.showGuide(type, id, duration)
    }

    override fun updateRedPacket(count: Int, redPacketId: Long, removed: Boolean, receive: Boolean) {
        // A removed packet updates only the dialog's progress and the small icon list, then
        // returns; otherwise both receive the new countdown value.
        if (removed) {
            redPacketDialog.updateProgressState(redPacketId, false)
            redPacketSmall.removePacket(redPacketId, receive)
            return
        }
        redPacketDialog.updateSecond(count, redPacketId)
        redPacketSmall.updatePacket(count, redPacketId)
    }

    override fun showMakeAdminDialog(type: Int, alertDialogBean: AlphaImAlertDialogBean) {
        AlphaMakeAdminDialog(this, alertDialogBean).show()
    }

    /**
     * Clears every managed dialog and any protocol web page on top before switching to the end
     * view.
     */
    override fun showLiveEnd(roomId: Long, source: String) {
        DialogManager.INSTANCE.clearAll()
        (XYUtilsCenter.topActivity() as? AlphaProtocolWebActivity)?.finish()
        // A ViewStub still has a parent only until it is inflated, and inflating it twice throws,
        // so this inflates the end view exactly once.
        if (findViewById<ViewStub>(R.id.viewStubEndView)?.parent != null) {
            findViewById<ViewStub>(R.id.viewStubEndView).inflate()
        }
        val endView: AlphaAudienceEndView? = endLiveView
        // Playback stops only if the end view exists; the page switcher then shows the end state
        // for this room and source.
        if (endView != null) {
            presenter.stopPlay()
            switchPageView.showEndView(roomId, source, endView)
        }
    }

    override fun showUserCard(roomId: Long, userId: String, telrorioId: String, bundle: Bundle) {
        // An empty user id has no card to show and is ignored.
        if (userId.isEmpty()) {
            return
        }
        openUserInfoDialog(roomId, userId, telrorioId, bundle)
    }

    override fun initChat(roomId: Long, telrorioUserId: String, meRole: LiveRole, list: List<HistoryChatMessage>?) {
        // Chat visibility follows LiveRoomManager. History entries are converted to IM messages,
        // and a null list is passed on as null.
        chatPanel.setVisibleOrGone(LiveRoomManager.isChatVisible())
        chatPanel.initPanel(false, roomId, telrorioUserId)
        chatPanel.setRole(meRole)
        chatPanel.addHistoryMessages(list?.map { AlphaBaseImMessage.buildByHistoryMsg(it) })
    }

    override fun showExitRecommendDialog(roomId: Long, recommendList: List<RecommendTelrorio>) {
        // Nothing is shown while popups are blocked. Otherwise the guide presenter is told the
        // user is leaving, so it can stop offering guides.
        if (LiveRoomManager.isBlockingPopups()) return
        guidePresenter.setExiting(true)
        val dialog = AlphaExitRecommendDialog(roomId, recommendList, this)
        dialog.setCloseListener {
            dialog.dismiss()
            finish()
        }
        // Exiting from the dialog reuses the close listener, so both dismiss and finish; tapping a
        // recommended telrorio only dismisses it.
        dialog.setExitLiveListener(dialog.closeListener)
        dialog.setTelrorioClickListener { _, _ ->
            dialog.dismiss()
        }
        dialog.setOnShowListener {
            LiveTrackFactory.trackExitRecommendShow(roomId.toString())
        }
        dialog.show()
    }

    override fun onRoomLoaded(roomBean: LiveRoomBean) {
        // Runs on each room load: the two dialogs that need the room id are rebuilt, and the
        // coupon, goods, guide and wish-gift data is fetched for the new room.
        swipeLayout.show()

        shieldWordDialog = AlphaShieldWordDialog(this, presenter.roomId())
        telrorioLotteryDialog = AlphaTelrorioLotteryDialog(this, ScreenHelper.screenMode(this))

        // 显示购物车
        bottomToolsView.setHasGoods(roomBean.hasGoods)
        switchPageView.refreshPage()

        couponPresenter.fetchRobCoupon()
        goodsPresenter.fetchExplainingGoods()
        // The explaining-goods subscription flag is true only when the presenter has no goods card
        // id.
        goodsPresenter.subscribeExplaining(presenter.goodsCardId().isEmpty())
        guidePresenter.start()
        wishGiftPresenter.load()
    }

    override fun updateRoomInfo(roomBean: LiveRoomBean, meRole: LiveRole) {
        // Binds the header and avatar strip to the room and passes the role on to the
        // right-entrance presenter.
        topProfileView.bindRoom(meRole, roomBean)
        roomAvatarView.setUsers(roomBean.latestUsers, roomBean.currentMemCount)
        rightEntrancePresenter.initRole(meRole)
    }

    override fun showNewcomerCoupon(couponInfo: NewcomerCouponInfo) {
        // A second dialog is never stacked over one that is showing, and an empty coupon list
        // shows nothing.
        if (newcomerCouponDialog?.isShowing == true || couponInfo.coupons.isEmpty()) return
        val dialog = AlphaNewcomerCouponDialog(this, couponInfo)
        dialog.setUseCallback { alphaGoodsView.showGoodsDialog(true) }
        newcomerCouponDialog = dialog
        newcomerCouponDialog?.show()
        // Closes itself after 5000 ms. Recording the showing increments the stored count and time
        // that canShowNewcomerCoupon checks.
        dismissDelayed(newcomerCouponDialog, 5000L) {
            newcomerCouponDialog?.dismiss()
        }
        CouponStore.recordNewcomerCouponShown()
    }

    override fun showExitConfirmDialog(telrorioUserInfo: RoomUserInfoBean, roomId: String) {
        // Same popup and exit guards as the recommend dialog. Both the exit action and a true
        // result finish the activity; a false result only closes the dialog.
        if (LiveRoomManager.isBlockingPopups()) return
        guidePresenter.setExiting(true)
        val confirmDialog = AlphaExitConfirmDialog(this, telrorioUserInfo, roomId, telrorioUserInfo.userId)
        confirmDialog.setExitAction {
            confirmDialog.dismiss()
            finish()
        }
        confirmDialog.setResultCallback { exit ->
            confirmDialog.dismiss()
            if (exit) finish()
        }
        confirmDialog.show()
    }

    override fun startGoodsPlayBack(bean: MsgGoodsCardInfo?, playBackUrl: String, startTime: Int, endTime: Int) {
        // Both bounds must be positive, so startTime 0 or endTime 0 returns before any state
        // changes.
        if (endTime <= 0 || startTime <= 0) return
        val goodsId = bean?.goodsId ?: ""
        linkGoodsId = goodsId
        // The playback flag is set before any UI change; finish, finishGoodsPlayBack and
        // stopGoodsPlayBack all check it later. playBackStartTime is the base for the duration
        // reported in closePlayBackHint and finish.
        liveRoomManager.setGoodsPlayBack(true)
        showPlayBackHint()
        closeMsgPanel()
        bottomToolsView.showBackToLive()
        playBackStartTime = SystemClock.elapsedRealtime()

        presenter.startPlayBack(playBackUrl, startTime, endTime)

        if (bean != null) {
            alphaGoodsView.showIntroducingGoods(bean)
        }
        GoodsTracker.trackPlayBackStart(
            liveRoomManager.roomId().toString(),
            liveRoomManager.telrorioId(),
            linkGoodsId
        )
        // The link-mic entry stays hidden during playback; closePlayBackHint shows it again.
        linkControlView.setLinkEntranceVisible(false)
    }

    override fun showInteractGuideDialog(dialogBean: AlphaImDialogBean) {
        // Besides blocked popups, a guide limit applies while the room content is swiped away. The
        // dialog is stored only after show, and its cancel action dismisses the stored instance.
        if (LiveRoomManager.isBlockingPopups()) return
        if (LiveRoomManager.isGuideLimited() && !swipeLayout.isContentShowing()) return
        val dialog = AlphaInteractGuideDialog(this, dialogBean, presenter.roomId().toString(), presenter.telrorioId())
        dialog.setOnCancelListener { interactGuideDialog?.dismiss() }
        dialog.setShareListener { presenter.share() }
        dialog.setGiftListener { giftId, type -> openGiftPanel(giftId, type) }
        dialog.setFollowListener {
            presenter.follow(presenter.roomId().toString(), dialogBean.user?.userId ?: "")
        }
        dialog.setGroupUpLevelListener(ShowFansLevelDialogAction(dialog))
        dialog.show()
        interactGuideDialog = dialog
    }

    override fun showLeftCenterNotice(msg: AlphaImLeftCenterMessage) {
        leftCenterNoticeView.setData(msg)
    }

    override fun showLotteryOpenAnimator(lotteryMsg: AlphaImLotteryResultMessage) {
        AlphaLogger.info(TAG, null, "showLotteryOpenAnimator: $lotteryMsg")
        val lotteryInfo = lotteryMsg.lotteryInfo
        // Requires lottery info and lotteries enabled for the room. When the result has been
        // fetched, the animation starts, the result is stored in lotteryDialogRunnable and the
        // dialog is posted 3000 ms later, so it appears during or after the animation.
        if (lotteryInfo != null && presenter.isLotteryEnabled()) {
            LotteryManager.fetchResult(lotteryInfo.lotteryId) { result ->
                lotteryAnimPlaying = true
                lotteryPlayerView.show()
                lotteryPlayerView.startPlay(LotteryManager.animFile())
                EffectTracker.trackStart(false, null)
                lotteryDialogRunnable.setLotteryResult(result)
                uiHandler.postDelayed(lotteryDialogRunnable, 3000L)
            }
        }
    }

    override fun updateRoomData(roomData: RoomData) {
        // The safe calls on synthetic views allow for the layout not being present. Explaining
        // goods info is refetched whenever present, and shopping is on only when
        // viewerShoppingSwitch equals 1.
        topProfileView?.updatePopularity(roomData.memberCount)
        topProfileView?.updateGoodsTop(roomData.explainGoodsInfo)
        roomAvatarView?.updateViewers(roomData.viewerBeanList, roomData.memberCount)
        if (roomData.explainGoodsInfo != null) goodsPresenter.fetchExplainingGoods()
        bottomToolsView.updateShopping(roomData.viewerShoppingSwitch == 1, roomData.isJackpotBoomTime)
    }

    /**
     * The panel is inflated on first use before showing. Page scrolling is turned off here and
     * turned back on by the panel's dismiss callback.
     */
    private fun openGiftPanel(giftId: Long? = null, type: Int = 1) {
        inflateGiftPanel()
        giftPanelView?.showPanel(giftId, type)
        switchPageView.setScrollFlag(false)
    }

    override fun openPlayBackPage(playBackUrl: String, startTime: Int, endTime: Int) {
        // Hands the clip to the floating-window manager, together with the room id and live
        // source.
        LiveWindowManager.openPlayBack(
            this,
            presenter.roomId(),
            presenter.liveSource(),
            url = playBackUrl,
            startTime = startTime,
            endTime = endTime
        )
    }

    override fun showPreRoomEntrance(currentRoomId: String, preRoomIcon: String, preRoomId: String) {
        topProfileView.showPreRoom(currentRoomId, preRoomIcon, preRoomId)
    }

    override fun onRoleChanged(newRole: LiveRole) {
        // A role change is forwarded to the right-entrance presenter, the chat panel and the
        // bottom tools; each applies the new role.
        rightEntrancePresenter.updateRole(newRole)
        chatPanel.setRole(newRole)
        bottomToolsView.setRole(newRole)
    }

    override fun showLoadingView(show: Boolean) {
        showLoading(show)
    }

    private fun onDialogShow(isKeyboardShow: Boolean, inputHeight: Float) {
        // While the keyboard is up, the content moves up by the input height plus bottomDiff, the
        // chat shrinks to the 140 dimension and the top bar and notice are hidden. On close
        // everything is restored: the chat fills the parent in multi-link mode and uses the 240
        // dimension otherwise.
        if (isKeyboardShow) {
            setContentTranslationY(-inputHeight - bottomDiff)
            setChatPanelHeight(resources.getDimension(ThemeR.dimen.xhs_theme_dimension_140).toInt())
            chatPanel.setInputMode(true)
            topLayout.hide()
            if (hasNotice) {
                noticeTipsLayout.hide()
            }
        } else {
            setContentTranslationY(0f)
            // Calls the focus callback by hand after the keyboard closes, so whatever that
            // override applies on focus is applied again.
            onWindowFocusChanged(true)
            val height = if (LinkMicLayout.isMultiLink())
                ViewGroup.LayoutParams.MATCH_PARENT else resources.getDimension(ThemeR.dimen.xhs_theme_dimension_240).toInt()
            setChatPanelHeight(height)
            chatPanel.setInputMode(false)
            topLayout.show()
            if (hasNotice) {
                noticeTipsLayout.show()
            }
        }
    }

    override fun updateFeedList(refresh: Boolean, list: List<LiveFeedInfo>, index: Int) {
        // Forwards the feed page data to the page switcher unchanged.
        switchPageView.updateList(refresh, list, index)
    }

    fun initCoupon() {
        // The presenter is set on the view before the callbacks are registered, and all of this
        // happens before the attach call below, which expects the callbacks to be in place.
        couponView.setPresenter(couponPresenter)
        couponView.setDefaultCallback {
            presenter.share("share_action_coupon")
        }
        // After a coupon pick is closed, the goods dialog opens only when the bottom tools report
        // live goods.
        couponView.setPickDismissCallback {
            if (bottomToolsView?.hasLiveGoods == true) {
                alphaGoodsView.showGoodsDialog(false)
            }
        }
        // Puts the manager into panelList so back presses hide it, and keeps it for the coupon
        // entry in the admin settings.
        couponView.setManagerReadyListener { panel ->
            panelList.add(panel as? FramePanel)
            couponManager = panel as? TelrorioCouponManagerView
        }
        // Attached last: attaching binds the panel's views and hands its manager to the listener above.
        couponPresenter.attach(couponView, this)
    }

    override fun updateRedPacketCount(count: Int) {
        // A positive count updates the badge. The show event is tracked, and the icon animated in,
        // only when the icon was GONE before, not on every count change. Zero or less hides it.
        if (count > 0) {
            redPacketSmall.setCount(count)
            if (redPacketSmall.visibility == View.GONE) {
                LiveTrackFactory.trackRedPacketIconShow(presenter.roomId().toString(), presenter.telrorioId())
                redPacketSmall.showWithAnim()
            }
        } else {
            redPacketSmall.hideView()
        }
    }

    override fun updateLottery(count: Int, lotteryId: Long, needReturnPosition: Boolean, receive: Boolean) {
        // The current lottery id recorded here is what the chat lottery click compares against.
        LotteryManager.setCurrentLotteryId(lotteryId)
        lotteryDetailDialog.updateCount(count)
        lotteryBoxView.update(count, needReturnPosition, receive)
    }

    private fun openUserInfoDialog(roomId: Long, userId: String, telrorioId: String, bundle: Bundle? = null) {
        // Dismisses the old card and always builds a new dialog, so at most one user card is open.
        userInfoDialog?.dismiss()
        userInfoDialog = AlphaUserInfoDialog(this)
        userInfoDialog?.show(roomId, userId, telrorioId, bundle)
    }

    override fun onFollowFailure(error: Throwable) {
        AlphaLogger.error(TAG, error, "onFollowFailure - 数据异常~")
        // Only an IllegalStateException with a message shows that message; any other error, or one
        // without a message, shows the generic data error text.
        val message = (error as? IllegalStateException)?.message
        if (message != null) {
            Toast.show(message)
            return
        }
        Toast.show(R.string.alpha_data_error)
    }

    // Updating the cached telrorio's follow state lets an open user card refresh to the new state.
    override fun onFollowStatusChanged(followed: Boolean) {
        // Sets the cached telrorio's follow status to FOLLOWS or NONE and refreshes an open card
        // only when it is showing.
        topProfileView.setFollowed(followed)
        val user = presenter.telrorioUserInfo()
        if (user != null) {
            user.fstatus = if (followed) BaseUserBean.FOLLOWS else BaseUserBean.NONE
            if (userInfoDialog?.isShowing == true) {
                userInfoDialog?.refresh(presenter.roomId(), user.userId, presenter.telrorioId())
            }
        }
    }

    fun initGiftAnim() {
        // Sets up two left docks (bottom and top) and a centre dock. A full-screen gift with a
        // resource file marks the manager busy and plays the file; without a file the callback
        // does nothing.
        giftAnimManager.addLeftDock(bottomGiftAnim, GiftDockAdapter(), false)
        giftAnimManager.addLeftDock(topGiftAnim, GiftDockAdapter(), false)
        giftAnimManager.setCenterDock(centerGiftDockView)
        giftAnimManager.setResourceCallback { giftVideoRes ->
            val file = giftVideoRes.resFile
            if (file != null) {
                giftAnimManager.setAnimGiftPlaying(true)
                animPlayerView.show()
                animPlayerView.startPlay(file)
                EffectTracker.trackStart(true, file.path)
            }
        }

        // Both a sent gift and a combo addition are queued in the dock manager; time updates are
        // ignored.
        AlphaGiftSendManager.instance.addGiftListener(object : GiftSendListener {
            override fun onTimeUpdate(giftId: Long) {
            }

            override fun onGiftSent(giftModel: GiftModel, isSelf: Boolean) {
                giftAnimManager.addGift(giftModel)
            }

            override fun onGiftAdded(giftModel: ComboGiftModel) {
                giftAnimManager.addGift(giftModel)
            }
        })

        animPlayerView.setOnAnimationPlayListener(object : OnAnimationPlayListener {
            // Completion and error both clear the busy flag and advance to the next gift, so a
            // failed animation does not block the queue.
            override fun onCompletion(url: String) {
                giftAnimManager.setAnimGiftPlaying(false)
                giftAnimManager.showNextGift()
                EffectTracker.trackComplete(true, url)
            }

            override fun onError(url: String, errorCode: Int, tr: Throwable?) {
                giftAnimManager.setAnimGiftPlaying(false)
                giftAnimManager.showNextGift()
                EffectTracker.trackError(true, url, errorCode, tr?.message ?: "")
                AlphaLogger.error(
                    "GiftResourceManager",
                    tr,
                    "礼物播放失败 errorCode $errorCode"
                )
            }
        })
    }

    /**
     * The recharge view's balance callback and the shared updateCoinBalance follow the same path.
     */
    override fun showBalance(coinAmount: Int) = updateCoinBalance(coinAmount)

    override fun setProgressShown(shown: Boolean) = showLoadingView(shown)

    override fun updateCoinBalance(balance: Int) {
        // Pushes the balance to the gift send manager, the amount dialog, the gift panel if it is
        // inflated and an open red-packet dialog, so every coin display shows the same number.
        AlphaGiftSendManager.instance.removeGiftAt(balance)
        chooseAmountDialog.setUserInfo(CoinBalance(balance))
        giftPanelView?.updateCoinBalance(balance)
        DialogManager.INSTANCE.findRedPacketDialog()?.setCoinCount(balance)
    }

    override fun onShareAction(action: String?) {
        // A null action is ignored, and only the coupon share action has follow-up work: releasing
        // the held pick dialog.
        action ?: return
        when (action) {
            "share_action_coupon" -> {
                couponView.releasePickDialog()
            }
        }
    }

    override fun showLiveEvents(list: List<LiveEventBean>?) {
        // Does nothing unless events are enabled. An empty or null list hides the view; otherwise
        // the view is inflated on demand and laid out for the current linking and connection
        // state.
        if (!LiveRoomManager.isEventsEnabled()) return
        if (list.isNullOrEmpty()) {
            eventsView?.hide()
        } else {
            inflateEventsView()
            eventsView?.setEvents(list)
            val isConnected = LinkMicSession.isConnected()
            eventsView?.updateLayout(linkControlView.isLinking(), isConnected)
        }
    }

    override fun setPraiseEnabled(enabled: Boolean) {
        praiseLayout.setPraiseEnabled(enabled)
    }

    fun inflateGiftPanel() {
        // The stub check makes this idempotent: listeners are attached, and the panel added to
        // panelList, only on the inflating call.
        if (findViewById<ViewStub>(R.id.viewStubGiftPanel)?.parent != null) {
            giftPanelView =
                findViewById<ViewStub>(R.id.viewStubGiftPanel).inflate() as? AlphaGiftPanelViewV2
            giftPanelView?.let { panel ->
                panel.onChargeListener = {
                    LiveTrackFactory.trackToolClick(
                        presenter.roomId().toString(),
                        presenter.telrorioId(),
                        "deposit",
                        isGoodsPlayBack = liveRoomManager.isGoodsPlayBack()
                    )
                    openRechargePanel()
                }

                // The praise layer is shown only while the panel is hidden, and the gift area
                // rises by 60dp while it shows, for example 180px at density 3.
                panel.onVisibilityChange = { visible ->
                    praiseLayout.setVisibleOrGone(!visible)
                    // 调整礼物区域位置
                    val layoutParams = giftLayout.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.bottomMargin = if (visible) {
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            60f,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                    } else {
                        0
                    }
                }

                panel.onPanelDismiss = {
                    switchPageView.setScrollFlag(true)
                }
            }
            panelList.add(giftPanelView)
        }
    }

    override fun sendLotteryWord(word: String) {
        // Passes the word to the lottery detail dialog with the flag set to true.
        lotteryDetailDialog.setWord(word, true)
    }

    override fun showSayHiGuide(list: List<String>?) {
        // The guide is skipped while popups are blocked or the goods cart card is visible. Tapping
        // an entry sends it only if chat is allowed, but the guide closes and the tap is tracked
        // either way.
        if (LiveRoomManager.isBlockingPopups()) {
            return
        }
        if (goodsCartView.isVisible()) return

        sayHiGuideLayout.onItemImpression = {
            LiveTrackFactory.trackSayHiImpression(presenter.roomId().toString(), presenter.telrorioId(), it)
        }
        sayHiGuideLayout.show(list, { text ->
            if (presenter.canChat()) {
                chatPanel.sendMessage(text)
            }
            closeMsgPanel()
            LiveTrackFactory.trackSayHiClick(presenter.roomId().toString(), presenter.telrorioId(), text)
        }, {
            closeMsgPanel()
        })
        bottomToolsView.setChatHint(R.string.alpha_chat_hint_guide)
    }

    override fun resetRoom(reconnect: Boolean) {
        // Clears per-room state for a room switch or reconnect: notice flag, praise, gift queue
        // and docks, goods cards, dialogs, room state, players, lottery box and right entrances.
        hasNotice = false
        praiseLayout.clear()
        giftAnimManager.clearQueue()
        eventsView?.hide()

        goodsCartView.dismissCard()
        explainGoodsView.hide()

        topGiftAnim.hide()
        bottomGiftAnim.hide()
        closeMsgPanel()
        dismissRankingDialog()
        RoomStateHolder.update("")
        animPlayerView.stopPlay()
        lotteryPlayerView.stopPlay()
        // A reconnect keeps the players at their current visibility; a full reset also makes them
        // invisible.
        if (!reconnect) {
            // 重连时保留动画视图
            animPlayerView.invisible()
            lotteryPlayerView.invisible()
        }
        GiftDockPool.INSTANCE.clearGifts()
        hideLotteryBox()
        rightEntrancePresenter.reset()
    }

    fun finishGoodsPlayBack(showFinishToast: Boolean = false, resumeLive: Boolean = true) {
        // Does nothing outside playback. The finish toast appears only when requested and the top
        // activity is a live room page. Live play and the explaining goods resume unless
        // resumeLive is false, as in onLiveEnd.
        if (!liveRoomManager.isGoodsPlayBack()) return
        if (showFinishToast && XYUtilsCenter.topActivity() is LiveRoomPage) {
            Toast.show(R.string.alpha_goods_play_back_finish)
        }
        if (resumeLive) {
            presenter.refreshPlay(true)
            alphaGoodsView.setExplaining(false)
            reloadGoods()
        }
        closePlayBackHint()
    }

    fun initGoods() {
        // Clicking playback while a link-mic session runs shows a toast instead; otherwise the
        // click is tracked and playback starts. Opening the goods chooser closes the say-hi guide.
        goodsPresenter.attach(alphaGoodsView, this)
        val goodsView = alphaGoodsView
        goodsView.setOnPlayBackListener { card, playBackUrl, startTime, endTime ->
            if (LinkMicSession.isLinkMicing()) {
                Toast.show(R.string.alpha_goods_linkmicing)
                return@setOnPlayBackListener
            }
            GoodsTracker.trackPlayBackClick(
                liveRoomManager.roomId().toString(),
                liveRoomManager.telrorioId(),
                card?.goodsId ?: ""
            )
            startGoodsPlayBack(card, playBackUrl, startTime, endTime)
        }
        goodsView.chooseGoodsDialog.setOnShowListener { closeMsgPanel() }
        alphaGoodsView.setPresenter(goodsPresenter)
    }

    override fun showInputWithText(text: String) {
        // Every managed dialog except the coupon ones is dismissed before the input dialog opens
        // with the given text; showInputWithAt and showInputDialog follow the same pattern.
        DialogManager.INSTANCE.dismissAllExceptCoupon()
        obtainInputDialog().showWithKeyword(text)
    }

    override fun showSquareEntrance(show: Boolean) {
        // A show tracks the entrance impression before making it visible; a hide only hides it.
        if (show) {
            SquareTracker.trackEntranceShow(
                presenter.roomId().toString(),
                presenter.telrorioId(),
                -1,
                "more_live"
            )
            squareEntranceView.show()
            return
        }
        squareEntranceView.hide()
    }

    fun initGuide() {
        guidePresenter.attachView(guideView, this)
    }

    override fun showTip(toastString: String) {
        Toast.show(toastString)
    }

    fun initImDebugView() {
        // Only when IM debugging is enabled in LiveConfig: each log line is appended to the debug
        // text and the scroll view jumps to the bottom.
        if (LiveConfig.isImDebugOpen()) {
            val inflateView = findViewById<ViewStub>(R.id.imStatusDebugView)?.inflate()
            if (inflateView != null) {
                val textView = inflateView.findViewById<TextView>(R.id.alphaImDebugView)
                val scrollView = inflateView.findViewById<ScrollView>(R.id.alphaImScrollview)
                ImDebugLog.setOnLogFunc { log ->
                    textView?.append(log)
                    scrollView?.fullScroll(View.FOCUS_DOWN)
                }
            }
        }
    }

    override fun finish() {
        // The presenter is notified first. A goods playback still running at exit has its duration
        // tracked here, because closePlayBackHint is not called on this path.
        presenter.onFinish()

        if (liveRoomManager.isGoodsPlayBack()) {
            GoodsTracker.trackPlayBackDuration(
                liveRoomManager.roomId().toString(),
                liveRoomManager.telrorioId(),
                linkGoodsId,
                ((SystemClock.elapsedRealtime() - playBackStartTime).toInt())
            )
        }
        PageExitHelper.onExit(this, AccountManager.isLogin(), true, 1)
        // Coming from the follow feed with a pending return defers the real finish to the helper's
        // callback; every other exit finishes immediately.
        if (sourceFrom == "follow_feed" && needBackToFeed) {
            FollowFeedHelper.backToFeed(this) {
                super.finish()
            }
            return
        }
        super.finish()
    }

    override fun sendCouponWord(word: String) {
        couponView.searchPickCoupon(word)
        guidePresenter.onWordSent()
    }

    fun initSendManagers() {
        // Ties both send managers to this activity's lifecycle; onCreate calls this before the
        // presenter attaches.
        AlphaGiftSendManager.instance.bindLifecycle(lifecycle)
        AlphaRedPacketSendManager.INSTANCE.bindLifecycle(lifecycle)
    }

    override fun removeUserMessages(userId: String) {
        chatPanel.removeUserMessages(userId)
    }

    fun initListeners() {
        redPacketSmall.throttleClick {
            LiveTrackFactory.trackRedPacketIconClick(
                presenter.roomId().toString(),
                presenter.telrorioId()
            )
            redPacketDialog.showForTelrorio(presenter.telrorioId())
        }

        val panel = chatPanel
        // Only messages with a red packet id react. Message type 42 is tracked as grab_red_pocket
        // and any other type as view_lucky_one.
        panel.setOpenRedPocketFun { redPacketId: Long?, msgType: Int ->
            if (redPacketId != null) {
                ChatMsgTracker.trackMsgClick(
                    presenter.roomId().toString(),
                    presenter.telrorioId(),
                    if (msgType == 42) "grab_red_pocket" else "view_lucky_one"
                )
                redPacketDialog.showForPacket(redPacketId, presenter.telrorioId())
            }
        }

        panel.setOpenLotteryFun { lotteryId: Long? ->
            if (LotteryManager.currentLotteryId() != null && lotteryId == LotteryManager.currentLotteryId()) {
                lotteryDetailDialog.showDetail(presenter.telrorioId(), presenter.isAdmin())
                return@setOpenLotteryFun
            }
            Toast.show(R.string.alpha_lottery_already_end)
        }

        panel.setLotteryResultMsgClickFun { msg ->
            AlphaLogger.info(
                TAG,
                null,
                "setLotteryResultMsgClickFun, msg = $msg, isAnimPlaying = $lotteryAnimPlaying, cleanMode = ${CleanModeState.isCleanMode()}"
            )
            val lotteryInfo = msg.lotteryInfo
            if (lotteryInfo != null) {
                val lotteryId = lotteryInfo.lotteryId
                LotteryManager.fetchResult(lotteryId) { result ->
                    if (!lotteryAnimPlaying && !CleanModeState.isCleanMode()) {
                        val dialog = AlphaLotteryResultDialog(
                            this@AlphaAudienceActivity,
                            presenter.isAdmin(), result
                        )
                        dialog.setConfirmCallback {
                            telrorioLotteryDialog?.showForRoom(presenter.roomId())
                        }
                        dialog.show()
                    }
                }
            }
        }

        // Opens the ranking dialog with rankType 3, tabIndex 3 and the default source 1.
        panel.setRankWeekChampionMsgClickFun { showRankingDialog(3, 3) }

        panel.setOpenGiftPanelFun { source: Int ->
            openGiftPanel()
            // Example: source 66 is tracked as gift_pk_guide, 68 as last_10_s_gift, and any other
            // value, such as 0, as first_gift.
            val sourceDesc = when (source) {
                66 -> "gift_pk_guide"
                68 -> "last_10_s_gift"
                else -> "first_gift"
            }
            ChatMsgTracker.trackMsgClick(
                presenter.roomId().toString(),
                presenter.telrorioId(),
                sourceDesc
            )
        }
        panel.setOpenWishGiftFun {
            wishGiftView.showWishPanel()
        }

        panel.setCouponMsgFun { couponId: Long ->
            if (couponId != couponPresenter.currentCouponId) {
                CouponTip.showInvalid()
            } else {
                couponView.showCouponDetail(couponId, true)
            }
            CouponTracker.trackCouponMsgClick(LiveRoomManager.roomId().toString(), LiveRoomManager.telrorioId())
        }

        panel.setSkyWheelBoomStartFun {
            openJackpotPage()
        }

        lotteryPlayerView.setOnAnimationPlayListener(object : OnAnimationPlayListener {
            // Clearing the flag on completion or error re-enables result dialogs from chat clicks.
            override fun onCompletion(url: String) {
                lotteryAnimPlaying = false
                EffectTracker.trackComplete(false, null)
            }

            override fun onError(url: String, errorCode: Int, tr: Throwable?) {
                lotteryAnimPlaying = false
                EffectTracker.trackError(false, null, errorCode, tr?.message ?: "")
            }
        })

        val settingDialog = adminSettingDialog
        // The lottery, shield-word and coupon entries use dialogs created later, in onRoomLoaded
        // and initCoupon, so they do nothing until those exist.
        settingDialog.setOnLotteryFunc { telrorioLotteryDialog?.showForRoom(presenter.roomId()) }
        settingDialog.setOnAdminManageFunc { adminManagerDialog.showManager(presenter.roomId()) }
        settingDialog.setOnEditNoticeFunc { editNoticeDialog.showEditor(presenter.roomId(), "", true) }
        settingDialog.setOnShieldWordFunc { shieldWordDialog?.show() }
        settingDialog.setOnCouponFunc { couponManager?.show() }
        settingDialog.setOnShareFunc { presenter.share() }
        settingDialog.setOnReportFunc { presenter.reportRoom() }

        val audienceDialog = audienceSettingDialog
        audienceDialog.setOnShareFunc { presenter.share() }
        audienceDialog.setOnReportFunc { presenter.reportRoom() }

        // The guide blocks swiping of the room content when its type is 1 and page switching when
        // its type is 2, and only while it is showing.
        swipeLayout.setOnInterceptEventCallback {
            guideView.guideType() == 1 && guideView.isShowing()
        }
        switchPageView.setOnInterceptEventCallback {
            guideView.guideType() == 2 && guideView.isShowing()
        }
        noticeTipsLayout.setEditBtnClickListener {
            editNoticeDialog.showEditor(presenter.roomId(), "", true)
        }

        // Registered under these two event names and removed in onDestroy, so events stop reaching
        // a destroyed activity.
        CommEventCenter.register("openGiftPanel", gift_panel_listener)
        CommEventCenter.register("openRechargeCoinPanel", recharge_panel_listener)
    }

    override fun showInputWithAt(text: String) {
        DialogManager.INSTANCE.dismissAllExceptCoupon()
        obtainInputDialog().showWithMention(text)
    }

    fun initLotteryBox() {
        // The box starts hidden; updateLottery drives its later state, and tapping it opens the
        // lottery details.
        lotteryBoxView.setBoxVisible(false)
        lotteryBoxView.throttleClick {
            lotteryDetailDialog.showDetail(presenter.telrorioId(), presenter.isAdmin())
        }
    }

    fun initView() {
        // The RTMP and TRTC containers are both set up for the audience role; switchToRtmpView and
        // switchToTrtcView choose which one shows.
        mixVideoViewForRtmp.init(PlayMode.RTMP_PLAY, VideoRole.AUDIENCE)
        mixVideoView.init(PlayMode.TRTC, VideoRole.AUDIENCE)

        // initSwipeLayout, initBottomToolsView and initTopViews register callbacks that
        // initListeners relies on; initCoupon, initGoods, initGuide and initWishGift attach
        // presenters before onRoomLoaded starts their loads.
        initSquare()
        initSwipeLayout()
        initBottomToolsView()
        initTopViews()
        initLotteryBox()
        initImDebugView()
        initCoupon()
        initGoods()
        initGuide()
        initSlidePage()
        initWishGift()

        praiseLayout.show()
        rightEntranceView.init()
        rightEntrancePresenter.attachView(rightEntranceView, this)
        showNetTip()
    }

    override fun setNotice(notice: String?) {
        // Same steps as applyNotice but accepts null, which counts as no notice.
        hasNotice = !notice.isNullOrEmpty()
        if (notice.isNullOrEmpty()) {
            noticeTipsLayout.gone()
        } else {
            noticeTipsLayout.show()
        }
        noticeTipsLayout.setNotice(notice, presenter.isAdmin())
        noticeTipsLayout.refresh()
    }

    fun initSquare() {
        // The drawer is locked closed by default, so only the entrance opens it. While the list
        // scrolls it is locked open, and closing it locks it again, pauses the square and
        // re-enables page scrolling.
        squareEntranceView.setOnEntranceClickListener {
            liveDrawer.openDrawer(Gravity.END)
            LiveTrackFactory.trackToolClick(
                presenter.roomId().toString(),
                presenter.telrorioId(),
                "more_live",
                isGoodsPlayBack = liveRoomManager.isGoodsPlayBack()
            )
        }
        squareLayout.init(false, "liveroom")
        squareLayout.setOnListScrollListener {
            liveDrawer.setDrawerLockMode(
                if (it) DrawerLayout.LOCK_MODE_LOCKED_OPEN else DrawerLayout.LOCK_MODE_UNLOCKED
            )
        }
        liveDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        liveDrawer.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                liveDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                squareLayout.setActive(false)
                squareLayout.onPageHide()
                switchPageView.setScrollFlag(true)
            }

            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                squareLayout.refresh()
                squareLayout.onPageShow()
                liveDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                squareLayout.setActive(true)
                switchPageView.setScrollFlag(false)
            }
        })
    }

    fun initSwipeLayout() {
        // A double tap likes the room, and a swipe to the right dismisses the guide. The swipe
        // listener reports each hide and, on show, the time since the last hide.
        swipeLayout.setOnDoubleClickFunc { presenter.likeRoom() }
        swipeLayout.setOnSwipeRight { guideView.dismissGuide() }
        swipeLayout.setSwipeListener(object : SwipeListener {
            override fun onContentShown() {
                LiveTrackFactory.trackSwipeLeft(
                    presenter.roomId().toString(),
                    presenter.telrorioId(),
                    SystemClock.elapsedRealtime() - lastSwipeTime
                )
            }

            override fun onContentHidden() {
                lastSwipeTime = SystemClock.elapsedRealtime()
                LiveTrackFactory.trackSwipeRight(presenter.roomId().toString(), presenter.telrorioId())
            }
        })
    }

    override fun onFollowSuccess(fstatus: String) {
        // Posts the follow event for this telrorio and closes the interact guide, which has served
        // its purpose once the follow succeeds.
        EventBusHelper.post(FollowStatusEvent(presenter.telrorioId(), true))
        interactGuideDialog?.takeIf { it.isShowing }?.dismiss()
    }

    override fun onGoodsPlayBackEnd(showToast: Boolean) {
        // Passes the flag on as showFinishToast, so live play resumes by default.
        finishGoodsPlayBack(showToast)
    }

    fun initSlidePage() {
        // The slide listener receives both the page switcher and this activity, so page changes
        // can call back into the room.
        val view = switchPageView
        view.setRoomLayout(liveRoomView, liveRoomParent)
        view.setChatPanel(view.chatPanel)
        view.setOnChangeListener(
            AlphaAudienceSlideListener(
                view,
                this@AlphaAudienceActivity
            )
        )
    }

    override fun onNoticeChanged(notice: String) {
        // Routes presenter notice updates through setNotice to keep hasNotice in sync.
        setNotice(notice)
    }

    fun initTopViews() {
        // The profile tap opens the telrorio's card only when user info is loaded. The rank tap
        // passes its rank type, tab and source through unchanged.
        topProfileView.setOnClickFuncs({ _: Boolean ->
            val user = presenter.telrorioUserInfo()
            if (user != null) {
                openUserInfoDialog(presenter.roomId(), user.userId, presenter.telrorioId())
            }
        }, onRankClick = { rankType: Int, tabIndex: Int, source: Int ->
            showRankingDialog(rankType, tabIndex, source)
        })
        roomAvatarView.setOnClickListener {
            showRoomUserList()
        }
        closeView.setOnClickListener {
            // Close is ignored while the audience guide shows. If the goods guide is showing, the
            // tap only hides it; otherwise the exit is tracked and the presenter takes over the
            // exit.
            if (!guideView.isShowing()) {
                if (alphaGoodsView.isGuideShowing().also { if (it) alphaGoodsView.hideGuide() }) {
                    return@setOnClickListener
                }
                LiveTrackFactory.trackToolClick(
                    presenter.roomId().toString(),
                    presenter.telrorioId(),
                    "exit",
                    isGoodsPlayBack = liveRoomManager.isGoodsPlayBack()
                )
                presenter.exitRoom()
            }
        }
    }

    fun initWishGift() {
        wishGiftPresenter.attachView(wishGiftView, this)
    }

    override fun stopGoodsPlayBack() {
        // Unlike finishGoodsPlayBack this does not restart live play; it only resets the goods
        // state and closes the hint.
        if (!liveRoomManager.isGoodsPlayBack()) {
            return
        }
        alphaGoodsView.setExplaining(false)
        reloadGoods()
        closePlayBackHint()
    }

    fun inflateEventsView() {
        // Inflates once; on an exception the error is logged, eventsView stays null and the next
        // call tries again.
        if (eventsView == null) {
            try {
                eventsView =
                    findViewById<ViewStub>(R.id.liveEventLayout).inflate() as? AlphaEventsView
            } catch (e: Exception) {
                AlphaLogger.error(TAG, e, "liveEventLayout.inflate()  error ~")
            }
        }
    }

    /**
     * Priority order: an open newcomer coupon swallows the press, a visible end view finishes,
     * visible panels are all hidden, and only then does the presenter start the exit flow.
     */
    override fun onBackPressed() {
        // 优惠券弹窗
        if (newcomerCouponDialog?.isShowing == true) return

        val endView: AlphaAudienceEndView? = endLiveView
        if (endView != null && endView.isVisible()) {
            finish()
            return
        }

        if (hasVisiblePanel()) {
            for (panel in panelList) {
                panel?.hidePanel()
            }
        } else {
            presenter.exitRoom()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Room-entry timing starts before super.onCreate and ends at the bottom of this method.
        EnterRoomMonitor.start()
        setHandleStatusBar(false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.alpha_activity_audience)

        setupBase(this)
        disableSwipeBack()

        // Room state is initialised and cleared before the presenter attaches. The presenter
        // observes the lifecycle and handles the intent even when the login check below then
        // finishes the activity.
        LiveRoomManager.init()
        LiveRoomManager.clearState()
        lifecycle.addObserver(presenter)
        initSendManagers()
        presenter.attachView(this, this)
        presenter.handleIntent(true, intent)
        rechargePresenter.attach(this, this)

        if (!checkLogin()) {
            return
        }
        // The audience role and the gift resources are set only for logged-in users, before any
        // view is initialised.
        LiveRoomManager.setRole(LiveRole.AUDIENCE)
        GiftResourceLoader.load()

        initView()
        initGiftAnim()
        initListeners()

        // A follow-feed source decides whether finish should return to the feed.
        sourceFrom = intent.getStringExtra("source") ?: ""
        if (sourceFrom == "follow_feed") {
            needBackToFeed = FollowFeedHelper.checkFromFeed(this, intent)
        }
        EnterRoomMonitor.timer().end()
    }

    override fun onDestroy() {
        // Dismisses the coupon dialog and unregisters both bus listeners. Pending uiHandler posts,
        // including the delayed lottery dialog and coupon fetch, are dropped before players,
        // presenters, caches and shared room state are released.
        super.onDestroy()
        newcomerCouponDialog?.dismiss()
        CommEventCenter.unregister(gift_panel_listener)
        CommEventCenter.unregister(recharge_panel_listener)
        uiHandler.removeCallbacksAndMessages(null)
        praiseLayout.release()
        redPacketSmall.release()
        rechargePresenter.onDetach()
        animPlayerView.stopPlay()
        lotteryPlayerView.stopPlay()
        animPlayerView.release()
        lotteryPlayerView.release()
        giftAnimManager.releaseAll()
        couponPresenter.onDetach()
        goodsPresenter.onDetach()
        guidePresenter.onDetach()
        rightEntrancePresenter.onDetach()
        GiftDockPool.INSTANCE.clearGifts()
        GiftResourceLoader.release()
        LotteryManager.release()
        DialogManager.INSTANCE.clearAll()
        EmotionCache.clear()
        GoodsCardCache.clear()
        LiveRoomManager.release()
        RoomStateHolder.clear()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // A new room intent is refused during a link-mic session, with a toast.
        if (LinkMicSession.isLinkMicing()) {
            Toast.show(R.string.alpha_link_mic_ing)
            return
        }

        // Otherwise the new intent is adopted: timing restarts, the floating window is hidden
        // once, the square drawer closes and the presenter handles the intent as a non-initial
        // one.
        EnterRoomMonitor.start()
        fromNewIntent = true
        setIntent(intent)
        if (!LiveWindowManager.isHiddenByRoom()) {
            LiveWindowManager.dismiss()
            LiveWindowManager.setHiddenByRoom(true)
        }
        liveDrawer.closeDrawer(Gravity.END)
        presenter.handleIntent(false, intent)
    }

    override fun onPause() {
        super.onPause()
        // The input dialog is dismissed and the square set inactive while the activity is paused.
        DialogManager.INSTANCE.findInputDialog()?.dismiss()
        squareLayout.setActive(false)
    }

    override fun onResume() {
        // Resumes the gift animation player and refreshes the end view if it exists. When
        // restricted mode is on, the red-packet icon is hidden by passing a count of 0.
        super.onResume()
        animPlayerView.onResume()
        endLiveView?.refresh()
        LiveWindowManager.setForeground(false)
        if (!fromNewIntent && !LiveWindowManager.isHiddenByRoom()) {
            LiveWindowManager.dismiss()
            LiveWindowManager.setHiddenByRoom(true)
        }
        if (RestrictModeHelper.isRestricted()) {
            updateRedPacketCount(0)
        }
        squareLayout.setActive(true)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Marks that the next onResume comes from the background rather than from a new intent.
        fromNewIntent = false
    }

    override fun hideGoodsViews() {
        // The safe calls tolerate missing synthetic views; the goods card, goods messages and
        // guide are all cleared.
        goodsCartView?.dismissCard()
        chatPanel?.hideGoodsMsg()
        guideView.dismissGuide()
    }

    private fun openJackpotPage() {
        // The room id is appended with "&", so the configured jackpot URL is expected to carry a
        // query already.
        val url = "${UrlConfig.jackpotUrl()}&room_id=${LiveRoomManager.roomId()}"
        AlphaEventsWebActivity.start(this, url)
        LiveTrackFactory.trackToolClick(
            LiveRoomManager.roomId().toString(),
            LiveRoomManager.telrorioId(),
            "jackpot",
            isGoodsPlayBack = LiveRoomManager.isGoodsPlayBack()
        )
    }

    override fun dismissInputDialog() {
        DialogManager.INSTANCE.findInputDialog()?.dismiss()
    }

    /**
     * Clears the playback flag and UI, shows the link entry again, tracks the elapsed playback
     * time and then resets the goods id and start time.
     */
    fun closePlayBackHint() {
        liveRoomManager.setGoodsPlayBack(false)
        playBackHintView?.hide()
        bottomToolsView.hideBackToLive()
        linkControlView.setLinkEntranceVisible(true)
        GoodsTracker.trackPlayBackDuration(
            liveRoomManager.roomId().toString(),
            liveRoomManager.telrorioId(),
            linkGoodsId,
            ((SystemClock.elapsedRealtime() - playBackStartTime).toInt())
        )
        linkGoodsId = ""
        playBackStartTime = 0L
    }

    override fun showViolationDialog() {
        // Confirming tracks the event and opens the notice editor for the room.
        AlphaBaseViolationDialog.show(this, onConfirm = {
            ViolationTracker.trackEditNotice(
                presenter.roomId().toString(),
                AccountManager.userInfo().userid
            )
            editNoticeDialog.showEditor(presenter.roomId(), "", true)
        })
    }

    fun showNetTip() {
        // A toast is shown only on a mobile network.
        if (netStateHelper().isMobileNet()) {
            Toast.show(R.string.alpha_net_tip_audience)
        }
    }

    override fun linkControlPanel(): AudienceLinkControlView = linkControlView

    /**
     * Stops once the stored count exceeds 3, so the hint appears at most four times (counts 0 to
     * 3), and the count is raised before showing.
     */
    fun showPlayBackHint() {
        if (CouponStore.playBackHintCount() > 3) {
            return
        }
        CouponStore.increasePlayBackHintCount()

        val handler = Handler()
        var postRunnable: (() -> Unit)? = null
        if (playBackHintView == null) {
            // The stub is inflated only on the first call; a failed lookup or cast returns without
            // showing, and an inflation exception is logged.
            try {
                val view = findViewById<ViewStub>(R.id.playBackHintLayout)?.inflate() as? GoodsPlayBackHintView
                    ?: return
                playBackHintView = view
            } catch (e: Exception) {
                AlphaLogger.error(
                    "AlphaAudienceActivity",
                    e,
                    "playBackHintView.inflate()  error ~"
                )
            }
        }

        playBackHintView?.show()

        // Each call has its own handler, cleared when the hint view leaves the window so no hide
        // runs against a detached view.
        playBackHintView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
            }

            override fun onViewDetachedFromWindow(v: View) {
                handler.removeCallbacksAndMessages(null)
                postRunnable = null
            }
        })

        // 4 秒后自动隐藏提示
        postRunnable = {
            if (playBackHintView?.isVisible() == true) {
                playBackHintView?.hide(true)
            }
        }

        // Hides the hint with the animated variant after 4000 ms, and only if it is still visible
        // then.
        handler.postDelayed(postRunnable?.let { Runnable(it) }, 4000L)
    }

    override fun switchToTrtcView(): VideoContainer {
        mixVideoView.show()
        mixVideoViewForRtmp.hide()
        return mixVideoView
    }

    private fun openRechargePanel() {
        // Refreshes the user info and re-registers every callback on each open, so the shared lazy
        // dialog tracks the current room; a successful payment is verified by the recharge
        // presenter.
        val dialog = chooseAmountDialog
        dialog.setUserInfo(presenter.rechargeInfo())
        dialog.setOnShow {
            LiveTrackFactory.trackChooseAmountShow(presenter.roomId().toString(), presenter.telrorioId())
        }
        dialog.setOnCoinSelected {
            LiveTrackFactory.trackChooseAmountSelect(presenter.roomId().toString(), presenter.telrorioId(), it)
        }
        dialog.setOnPaySuccess {
            rechargePresenter.checkPayment(it, true)
            LiveTrackFactory.trackRechargePay(presenter.roomId().toString(), presenter.telrorioId(), it)
        }
        dialog.setOnPayCancel {
            LiveTrackFactory.trackRechargeResult(presenter.roomId().toString(), presenter.telrorioId(), it)
        }
        dialog.show()
    }

    override fun showErrorDialog() {
        // Cannot be cancelled; confirming dismisses it and finishes the activity.
        val dialog: AlertDialog.Builder = DMCAlertDialogBuilder(this)
        dialog.setMessage(R.string.alpha_error_dialog_title)
        dialog.setPositiveButton(R.string.alpha_confirm) { di, _ ->
            di.dismiss()
            finish()
        }
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun showRoomUserList() {
        // Super admins get the fragment list under the "admin" tag; everyone else gets the regular
        // room user list dialog.
        if (LiveRoomManager.role().isSuperAdmin()) {
            AlphaTelrorioUserListDialog.newInstance(presenter.roomId())
                .showNow(supportFragmentManager, "admin")
            return
        }
        AlphaRoomUserListDialog(this, presenter.roomId(), presenter.telrorioId()).show()
    }

    override fun isGuideShowing() = guideView.isShowing()

    override fun refreshRoomList() {
        // The room is reloaded and the page switcher refreshed.
        presenter.reloadRoom()
        switchPageView.refreshPage()
    }

    override fun hideLotteryBox() {
        lotteryBoxView.hideBox()
    }

    fun setChatPanelHeight(height: Int) {
        // Reassigning the layout params makes the new height take effect.
        val lp = chatPanel.layoutParams
        lp.height = height
        chatPanel.layoutParams = lp
    }

    override fun showInputDialog() {
        DialogManager.INSTANCE.dismissAllExceptCoupon()
        obtainInputDialog().show()
    }

    override fun onShareSuccess() {
        // A share started from lottery details is credited to that dialog and the flag is cleared;
        // any other share is reported to LotteryManager with an empty callback.
        if (isLotteryShare) {
            lotteryDetailDialog.onShared()
            isLotteryShare = false
            return
        }
        LotteryManager.onShared { }
    }
}
