/*
 * Shows one red packet in a full-screen centred dialog. Each time the dialog starts, it takes the
 * packet id from showForPacket, or else from RedPacketManager's current packet, and loads that
 * packet's description. It then binds the sender and shows one of two pages: a countdown page with
 * a grab control, or an amount page with the receivers list. Both pages are ViewStubs, inflated
 * the first time they are needed. A grab goes through purchaseRedPacket; follows go through
 * RedPacketPresenter, which reports back through the RedPacketView callbacks. Countdown ticks
 * arrive from outside and are applied only when they match activePacketId, and every cached
 * animator is cancelled on dismiss.
 */
package com.lorvodex.alpha.gift.redpacket

import android.animation.Animator
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewStub
import android.view.WindowManager
import android.view.animation.Animation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.lorvodex.alpha.R
import com.lorvodex.alpha.base.AlphaBaseCustomCenterDialog
import com.lorvodex.alpha.gift.bean.CoinBean
import com.lorvodex.alpha.gift.bean.RedPacketDescBean
import com.lorvodex.alpha.gift.bean.RedPacketPurchaseResultBean
import com.lorvodex.android.xhscomm.event.Event
import com.lorvodex.entities.BaseUserBean
import com.lorvodex.widgets.XYImageView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import account.AccountManager as AccountUtils
import app.core.comm.event.EventBus as EventDispatcher
import app.core.ui.font.FontLoader
import app.alpha.services.AlphaServiceLocator
import lib.common.live.api.tag.LiveRequestTag
import app.alpha.live.message.FollowEvent
import app.alpha.follow.RedPacketPresenter
import app.alpha.follow.RedPacketView
import anim.flip.AnimationFactory
import anim.flip.RedPacketManager
import alpha.gift.dispatch.BalanceTrackerHolder as WalletManager
import app.core.live.track.AudienceTracker
import app.core.live.track.GiftTracker
import app.core.alpha.utils.Toast as AlphaToast
import lib.shared.alpha.common.text.NameFormatter
import app.module.alpha.role.UserRole
import app.core.utils.view.showIf
import lib.app.alpha.ext.fadeVisibilityDelayed as showWithAnimation
import app.core.comm.event.EventBus as AppEventBus
import app.core.platform.thread.SchedulerProvider
import app.core.utils.view.gone as toGone
import app.core.utils.view.visible as toVisible

/**
 * Implements RedPacketView so the presenter can report follow and unfollow results back to this
 * dialog; telrorioId is passed to every tracker call.
 */
class AlphaRedPacketDialog(context: Context, telrorioId: String) :
        AlphaBaseCustomCenterDialog(context, cancelable = true), RedPacketView {

    /**
     * Replaced by showForPacket and showForTelrorio before show(), so trackers report the id of
     * the latest opening.
     */
    var telrorioId: String = telrorioId
        private set

    /**
     * A no-op default lets sendAction be invoked unconditionally from the send button.
     */
    object EmptyAction : () -> Unit {
        override fun invoke() {}
    }

    /** 点击发送给主播按钮的回调  */
    var sendAction: () -> Unit = EmptyAction

    /**
     * Loading ends in the request callbacks and in dismiss, so a later show() without
     * showForPacket falls back to RedPacketManager's current packet.
     */
    override fun showLoading(show: Boolean) {
        super.showLoading(show)
        //加载结束后清除待展示的红包id
        if (!show){
            pendingPacketId = null
        }
    }


    /** 关注红包发送者的回调  */
    private val followCallback: () -> Unit = {
        if (ownerId != null && packetId != null) {
            // The follow is made in the packet's own room, and the result comes back
            // asynchronously in onFollowSucceeded or onFollowFailed.
            presenter.follow(roomId.toString(), ownerId!!)
            GiftTracker.trackFollowClick(packetId.toString(), telrorioId, ownerId.toString())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.alpha_dialog_red_packet
    }

    /**
     * Returns null, meaning no enter animation, when there is no content view.
     */
    override fun createEnterAnimator(): Animator? {
        return contentView?.let {
            AnimationFactory.INSTANCE.popIn(it)
        }
    }

    override fun onDimAmount() {
        window?.setDimAmount(0.6F)
    }

    /**
     * Ticks for the manager's current packet are cached even while closed, so loadPacket can show
     * them on the next open. The bar itself changes only if the countdown stub is inflated and the
     * tick is for activePacketId. Example: current 7 and active 7 caches and sets the bar; a tick
     * for 8 while active is 7 does neither.
     */
    fun updateSecond(second: Int, packetId: Long) {
        if (RedPacketManager.currentRedPacket?.id == packetId) {
            pendingSecond = second
        }
        findViewById<RelativeLayout?>(R.id.rootCountDown) ?: return
        if (packetId != activePacketId) {
            return
        }
        findViewById<AlphaRedPacketProgressBar>(R.id.redPocketProgressBar).setSecond(second)
    }

    /**
     * Turns an Rx success into the shared callback form (true, bean).
     */
    private class CoinSuccessConsumer(private val callback: (Boolean, CoinBean?) -> Unit) : Consumer<CoinBean> {
        override fun accept(bean: CoinBean?) {
            callback(true, bean)
        }
    }

    /**
     * Turns any Rx error into (false, null), so the caller sees one callback for both outcomes.
     */
    private class CoinErrorConsumer(val callback: (Boolean, CoinBean?) -> Unit) : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            callback(false, null)
        }
    }

    /**
     * Only type 2 queries the coin service; any other type calls back at once with (true, null),
     * so the caller's balance update is skipped. The reply is observed on the main thread and
     * bound to ScopeProvider.UNBOUND, so it is not tied to this dialog's lifetime.
     */
    private fun checkCoinBalance(type: Int, callback: (Boolean, CoinBean?) -> Unit) {
        if (type != 2) {
            callback(true, null)
            return
        }
        AlphaServiceLocator.instance.amountService.getMyCoin().subscribeOn(SchedulerProvider.ioScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable<CoinBean>(ScopeProvider.UNBOUND))
                .subscribe(CoinSuccessConsumer(callback), CoinErrorConsumer(callback))
    }

    /**
     * 浏览页面的用户身份
     */
    private var userRole = UserRole.UNKNOWN

    /**
     * The role picks GiftTracker or AudienceTracker, and a TELRORIO role never gets the send
     * button.
     */
    fun setUserRole(role: UserRole) {
        this.userRole = role
    }

    /**
     * Set only in bindResult; before that, tracker calls receive the string "null".
     */
    private var packetId: Long? = null

    /** The packet's room: a follow of its sender is made in that room. */
    private var roomId: Long = 0

    /**
     * Attached in onAttachedToWindow and detached in onDetachedFromWindow, so follows only report
     * back while the dialog is attached.
     */
    private val presenter = RedPacketPresenter()

    /**
     * Fades out only the control whose click set its flag. A cached animator is cancelled and
     * restarted; cancel() returns Unit, so the elvis branch creates one only when none exists yet.
     * Finally, other screens are told through FollowEvent(ownerId, true).
     */
    override fun onFollowSucceeded(fstatus: String) {
        AlphaToast.show(R.string.alpha_follow_success)
        if (showFollowAnimation) {
            followAnimator?.cancel() ?: let {
                val view = findViewById<TextView>(R.id.followBtn)
                followAnimator = AnimationFactory.INSTANCE.fadeOutAndRun(view, 300L) { view.toGone() }
            }
            followAnimator?.start()
        }
        if (showFollowGuide) {
            val guideView = findViewById<TextView>(R.id.followGuideView)
            if (guideView != null) {
                followGuideAnimator?.cancel() ?: let {
                    followGuideAnimator = AnimationFactory.INSTANCE.fadeOutAndRun(guideView, 300L) { guideView.toGone() }
                }
                followGuideAnimator?.start()
            }
        }
        ownerId?.let {
            AppEventBus.post(FollowEvent(it, true))
        }
    }

    /**
     * An IllegalStateException with a message shows that message; anything else shows a generic
     * error. Both fade flags are cleared, so a later success does not animate.
     */
    override fun onFollowFailed(it: Throwable) {
        if (it is IllegalStateException && it.message != null) {
            AlphaToast.show(it.message!!)
        } else {
            AlphaToast.show(R.string.alpha_data_error)
        }
        showFollowGuide = false
        showFollowAnimation = false
    }

    override fun onUnfollowSucceeded(fstatus: String) = RedPacketView.FollowViewDefaults.onDefaultStatusChanged(this, fstatus)

    override fun onUnfollowFailed(throwable: Throwable) = RedPacketView.FollowViewDefaults.onDefaultFailure(this, throwable)

    /**
     * Set by showForPacket and consumed by loadPacket.
     */
    private var pendingPacketId: Long? = null
    /**
     * The packet whose load or grab is under way or on screen; external ticks and the purchase
     * request use it.
     */
    private var activePacketId: Long? = null
    private var ownerId: String? = null

    /**
     * Posts the shared user-dialog event with the sender's user id.
     */
    private class AvatarClickListener(private val bean: RedPacketDescBean) : View.OnClickListener {
        override fun onClick(v: View) {
            val data = Bundle()
            data.putString("user_id", bean.sender.userId)
            EventDispatcher.post(Event("com.lorvodex.xhs.user.dialog", data))
        }
    }

    /**
     * 是否显示关注按钮
     */
    fun shouldShowFollow(bean: RedPacketDescBean): Boolean {
        // Reads the ownerId field rather than the bean's sender, so it gives the right answer only
        // after bindResult has stored ownerId.
        return !AccountUtils.isCurrentUser(ownerId) &&
                bean.sender.fStatus != BaseUserBean.FOLLOWS &&
                bean.sender.fStatus != BaseUserBean.BOTH
    }

    /**
     * Stores the ids before any view work, because shouldShowFollow and followCallback read them.
     */
    private fun bindResult(bean: RedPacketPurchaseResultBean) {
        val desc = bean.redPacket

        //记录红包数据,用于埋点和关注
        packetId = desc.id
        roomId = desc.roomId
        ownerId = desc.sender.userId

        // Replaces the 180-second default that the countdown page hands to the progress bar.
        totalSeconds = desc.totalSecond
        findViewById<XYImageView>(R.id.avatarView).setImageURI(desc.sender.avatar)
        findViewById<XYImageView>(R.id.avatarView).setOnClickListener(AvatarClickListener(desc))
        findViewById<FrameLayout>(R.id.avatarFrameLayout).toVisible()
        findViewById<TextView>(R.id.followBtn).showIf(shouldShowFollow(desc))
        findViewById<TextView>(R.id.redPocketSender).text =
                context.getString(R.string.alpha_red_packet_owner, NameFormatter.INSTANCE.format(desc.sender.nickname, 13))
        findViewById<TextView>(R.id.redPocketSender).toVisible()
        // Reuses the cached animator if one exists, otherwise creates it; it is then started in
        // either case.
        senderAnimator?.cancel() ?: let {
            senderAnimator = AnimationFactory.INSTANCE.avatarAndPocketEnter(
                    findViewById<FrameLayout>(R.id.avatarFrameLayout), findViewById<TextView>(R.id.redPocketSender))
        }
        senderAnimator?.start()

        //直接显示金额页面
        if (bean.redPacket.status != 1 && bean.status != 3) {
            showAmountPage(bean)
            return
        }
        if (userRole.isNormalUser) {
            // The last argument tells the tracker whether the packet status is anything other than
            // 1.
            GiftTracker.trackPacketShow(packetId.toString(), telrorioId, bean.redPacket.totalCoins,
                    bean.redPacket.status != 1)
        } else {
            AudienceTracker.trackPacketShow(packetId.toString(), telrorioId, bean.redPacket.totalCoins,
                    bean.redPacket.status != 1)
        }

        showCountdownPage(bean)
    }

    override fun setupViews() {

    }

    override fun setupListeners() {
        // The window fills the screen, so a tap outside the packet body reaches the root layout
        // and dismisses the dialog.
        findViewById<RelativeLayout>(R.id.redPacketRootLayout).setOnClickListener {
            dismiss()
        }
        // Consumes taps on the packet body so they do not fall through to the dismissing root.
        findViewById<FrameLayout>(R.id.redPacketFrameLayout).setOnClickListener(EmptyClickListener)
        findViewById<Button>(R.id.sendToTelrorioBtn).setOnClickListener {
            GiftTracker.trackSendToTelrorio(packetId.toString(), telrorioId)
            sendAction()
            dismiss()
        }
        findViewById<TextView>(R.id.followBtn).setOnClickListener {
            followCallback()
            // The flag is set after the asynchronous follow request has been started, and it is
            // read later in onFollowSucceeded.
            showFollowAnimation = true
        }
        findViewById<ImageView>(R.id.closeRedPacketBtn).setOnClickListener { dismiss() }
    }

    /**
     * show() leads to onStart, then to loadPacket, which reads this pending id.
     */
    fun showForPacket(packetId: Long, telrorioId: String) {
        pendingPacketId = packetId
        this.telrorioId = telrorioId
        show()
    }

    /**
     * Without a pending id, loadPacket uses the manager's current packet, or dismisses if there is
     * none.
     */
    fun showForTelrorio(telrorioId: String) {
        this.telrorioId = telrorioId
        show()
    }

    /**
     * Uses the same guards as updateSecond; counting is passed straight to the bar, and false is
     * used to freeze it.
     */
    fun updateProgressState(packetId: Long, counting: Boolean = true) {
        findViewById<RelativeLayout?>(R.id.rootCountDown) ?: return
        if (activePacketId != packetId) {
            return
        }
        val progressBar = findViewById<AlphaRedPacketProgressBar>(R.id.redPocketProgressBar)
        progressBar.playProgressAnimation(counting)
    }

    /**
     * An existing rootAmount means the amount stub is already inflated and the adapter bound, so
     * inflation happens only once.
     */
    private fun showAmountPage(bean: RedPacketPurchaseResultBean) {
        hideCountdown()
        //没有则填充
        if (findViewById<FrameLayout?>(R.id.rootAmount) == null) {
            findViewById<ViewStub>(R.id.amountListView).inflate()
            setupAmountList()
        }

        // Style 1 uses the spring background; every other style uses the default.
        if (bean.redPacket.style != 1) {
            findViewById<FrameLayout>(R.id.redPacketFrameLayout).background =
                    ContextCompat.getDrawable(context, R.drawable.alpha_bg_big_red_packet_list)
        } else {
            findViewById<FrameLayout>(R.id.redPacketFrameLayout).background =
                    ContextCompat.getDrawable(context, R.drawable.alpha_bg_big_red_packet_list_spring)
        }
        val amountLayout = findViewById<RelativeLayout>(R.id.mineAmountLayout)
        // Result status 1 hides the user's own amount and shows the empty-packet text instead.
        if (bean.status == 1) {
            amountLayout.toGone()
        } else {
            amountLayout.showWithAnimation()
        }
        findViewById<TextView>(R.id.emptyRedPocket).showIf(bean.status == 1)
        findViewById<TextView>(R.id.mineAmountView).typeface = FontLoader.getTypeface("BEBAS.ttf", context)
        findViewById<TextView>(R.id.mineAmountView).text = bean.coins.toString()
        adapter.setData(bean.receivers)
        adapter.setOnItemClickListener(UserItemClickListener)
        findViewById<TextView>(R.id.followBtn).showIf(shouldShowFollow(bean.redPacket))
        // The send-to-telrorio button is offered only to non-telrorio viewers whose result status is 2.
        val showAnim = userRole != UserRole.TELRORIO && bean.status == 2
        val page = findViewById<FrameLayout>(R.id.redPacketFrameLayout)
        // The same Animation object is reused across showings.
        frameAnimation?.cancel() ?: let {
            frameAnimation = AnimationFactory.INSTANCE.createAnimation()
        }
        page.startAnimation(frameAnimation)
        // The listener is attached to the animation just started. Its start hides every page, and
        // its end brings back the avatar, the sender and the amount panel.
        page.animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                avatarAnimator?.cancel() ?: let {
                    avatarAnimator = AnimationFactory.INSTANCE.bounceIn(
                            findViewById<FrameLayout>(R.id.avatarFrameLayout), 100L, null, 0L)
                }
                avatarAnimator?.start()
                findViewById<TextView>(R.id.redPocketSender).toVisible()

                //显示金额列表和发送按钮
                showFollowAnimationPanel(showAnim)
            }

            override fun onAnimationStart(animation: Animation?) {
                resetViews()
            }
        })

    }

    /**
     * Opens the same user dialog as the avatar, but for the tapped receiver row.
     */
    private object UserItemClickListener : (String) -> Unit {
        override fun invoke(userId: String) {
            val data = Bundle()
            data.putString("user_id", userId)
            EventDispatcher.post(Event("com.lorvodex.xhs.user.dialog", data))
        }
    }

    /**
     * Each animator is created on first use, reused afterwards, and cancelled in dismiss.
     */
    private var frameAnimation: Animation? = null
    private var avatarAnimator: Animator? = null
    private var amountAnimator: Animator? = null
    private var progressAnimator: Animator? = null
    private var senderAnimator: Animator? = null
    private var sendButtonAnimator: Animator? = null
    private var rootAmountAnimator: Animator? = null
    private var followAnimator: Animator? = null
    private var followGuideAnimator: Animator? = null

    private var showFollowGuide: Boolean = false
    private var showFollowAnimation: Boolean = false

    private var totalSeconds = 180
    /**
     * A value of -1 means no second has been cached for the current packet.
     */
    private var pendingSecond: Int = -1

    /**
     * Resets and cancels everything after the window closes, so the next show() starts blank;
     * pendingSecond is kept for the next open.
     */
    override fun dismiss() {
        super.dismiss()
        resetViews()
        showLoading(false)
        pendingPacketId = null
        frameAnimation?.cancel()
        avatarAnimator?.cancel()
        amountAnimator?.cancel()
        progressAnimator?.cancel()
        senderAnimator?.cancel()
        sendButtonAnimator?.cancel()
        rootAmountAnimator?.cancel()
        followAnimator?.cancel()
        followGuideAnimator?.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.attach(this, context)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.onDetach()
    }

    /**
     * Every show() triggers a fresh load of the packet description.
     */
    override fun onStart() {
        super.onStart()
        loadPacket()
    }

    /**
     * Sets the window to fill the screen in both directions, using the base class's gravity.
     */
    override fun applyWindowParams() {
        window?.let { window ->
            val params = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = gravity
            window.attributes = params
        }
    }

    /**
     * Inflates the countdown stub first so a cached second can appear before the data arrives.
     * Without any packet id, the dialog dismisses itself.
     */
    private fun loadPacket() {
        //没有倒计时布局时先填充
        if (findViewById<RelativeLayout?>(R.id.rootCountDown) == null) {
            inflateWaitPurchase()
        }
        //直接先显示缓存的秒数
        if (pendingSecond != -1) {
            findViewById<AlphaRedPacketProgressBar>(R.id.redPocketProgressBar)?.setSecond(pendingSecond)
        }
        //直接显示当前需要打开的红包
        val packetId = pendingPacketId ?: RedPacketManager.currentRedPacket?.id
        // Consumed here so a later show() does not reopen the same packet by accident.
        pendingPacketId = null
        packetId ?: let {
            dismiss()
            return
        }
        showLoading(true)
        activePacketId = packetId
        // The subscription is bound to this dialog through AutoDispose. A failure only stops
        // loading and logs, leaving the dialog empty but open.
        AlphaServiceLocator.instance.giftService.getRedPacketDesc(packetId, LiveRequestTag("alpha", "live"))
                .subscribeOn(SchedulerProvider.requestScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable<RedPacketPurchaseResultBean>(this))
                .subscribe(Consumer<RedPacketPurchaseResultBean> { data ->
                    showLoading(false)
                    data?.let { bindResult(it) }
                }, Consumer<Throwable> { result ->
                    showLoading(false)
                    result.printStackTrace()
                })
    }

    /**
     * The null checks let this run before the countdown stub has been inflated.
     */
    fun hideCountdown() {
        findViewById<RelativeLayout>(R.id.rootCountDown)?.toGone()
        findViewById<AlphaRedPacketProgressBar>(R.id.redPocketProgressBar)?.resetState()
    }

    /**
     * A ViewStub can be inflated only once, so callers first check that rootCountDown is absent.
     */
    private fun inflateWaitPurchase() {
        findViewById<ViewStub>(R.id.waitPurchaseView).inflate()
        findViewById<TextView>(R.id.followGuideView).setOnClickListener {
            followCallback()
            showFollowGuide = true
        }
    }

    private fun showCountdownView() {
        findViewById<RelativeLayout?>(R.id.rootCountDown)?.toVisible()
    }

    /**
     * A grab click spins the progress bar and purchases activePacketId, which loadPacket set.
     * Status 1 or 2 goes to the balance check, then tracking, then the amount page; any other
     * status shows a failure toast. The packet id is recorded for any non-error reply.
     */
    private fun showCountdownPage(b: RedPacketPurchaseResultBean) {

        hideAmountPage()

        //没有抢红包过程中的布局
        if (findViewById<RelativeLayout?>(R.id.rootCountDown) == null) {
            inflateWaitPurchase()
        } else {
            showCountdownView()
        }

        // Style 1 selects the spring look for both the progress bar and the background.
        findViewById<AlphaRedPacketProgressBar>(R.id.redPocketProgressBar).setStyle(b.redPacket.style)
        if (b.redPacket.style != 1) {
            findViewById<FrameLayout>(R.id.redPacketFrameLayout).background =
                    ContextCompat.getDrawable(context, R.drawable.alpha_bg_big_red_packet)
        } else {
            findViewById<FrameLayout>(R.id.redPacketFrameLayout).background =
                    ContextCompat.getDrawable(context, R.drawable.alpha_bg_big_red_packet_spring)
        }

        findViewById<TextView>(R.id.redPocketAmount).typeface = FontLoader.getTypeface("BEBAS.ttf", context)
        findViewById<TextView>(R.id.redPocketAmount).text = b.redPacket.totalCoins.toString()

        findViewById<TextView>(R.id.followGuideView).showIf(shouldShowFollow(b.redPacket))
        amountAnimator?.cancel() ?: let {
            amountAnimator = AnimationFactory.INSTANCE.redPocketProgressIn(
                    findViewById<RelativeLayout>(R.id.redPocketAmountLayout),
                    findViewById<AlphaRedPacketProgressBar>(R.id.redPocketProgressBar)
            )
        }
        amountAnimator?.start()
        findViewById<AlphaRedPacketProgressBar>(R.id.redPocketProgressBar).setTotalSecond(totalSeconds)
        findViewById<AlphaRedPacketProgressBar>(R.id.redPocketProgressBar).setOnClickListener {

            if (userRole.isNormalUser) {
                GiftTracker.trackGrabClick(packetId.toString(), telrorioId, b.redPacket.totalCoins)
            } else {
                AudienceTracker.trackGrabClick(packetId.toString(), telrorioId, b.redPacket.totalCoins)
            }

            progressAnimator?.cancel() ?: let {
                progressAnimator = AnimationFactory.INSTANCE.rotateForever(
                        findViewById<AlphaRedPacketProgressBar>(R.id.redPocketProgressBar))
            }
            progressAnimator?.start()
            AlphaServiceLocator.instance.giftService
                    .purchaseRedPacket(activePacketId ?: throw NullPointerException(), "", LiveRequestTag("alpha", "live"))
                    .subscribeOn(SchedulerProvider.requestScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(AutoDispose.autoDisposable<RedPacketPurchaseResultBean>(this))
                    .subscribe(Consumer<RedPacketPurchaseResultBean> { data ->
                        progressAnimator?.cancel()
                        RedPacketManager.INSTANCE.addPendingId(activePacketId ?: throw NullPointerException())
                        if (data != null) {
                            when (data.status) {
                                1, 2 -> {
                                    checkCoinBalance(data.status) { isSuccess, coinData ->
                                        if (isSuccess && coinData != null) {
                                            WalletManager.INSTANCE.peekTracker()?.applyBalance(coinData.balance)
                                        }


                                        if (userRole.isNormalUser) {
                                            GiftTracker.trackGrabResult(packetId.toString(), telrorioId,
                                                    b.redPacket.totalCoins, data.coins)
                                        } else {
                                            AudienceTracker.trackGrabResult(packetId.toString(), telrorioId,
                                                    b.redPacket.totalCoins, data.coins)
                                        }
                                        showAmountPage(data)
                                    }
                                }
                                else -> {
                                    AlphaToast.show(R.string.alpha_operate_fail)
                                }
                            }
                        }
                    }, Consumer<Throwable> { throwable ->
                        progressAnimator?.cancel()
                        AlphaToast.show(R.string.alpha_operate_fail)
                        showLoading(false)
                        throwable.printStackTrace()
                    })
        }
        // On this page, the follow guide view takes the place of the follow button.
        findViewById<TextView>(R.id.followBtn).toGone()
        // Packet status 2 with result status 3 shows the countdown page with its progress frozen.
        if (b.redPacket.status == 2 && b.status == 3) {
            updateProgressState(b.redPacket.id, false)
        }

    }

    private fun resetViews() {
        hideCountdown()
        hideAmountPage()
        findViewById<FrameLayout>(R.id.avatarFrameLayout).toGone()
        findViewById<TextView>(R.id.redPocketSender).toGone()
    }

    /**
     * Also restores the larger 40dp close-button margin, since the send button goes away.
     */
    fun hideAmountPage() {
        findViewById<FrameLayout?>(R.id.rootAmount)?.toGone()
        findViewById<Button?>(R.id.sendToTelrorioBtn)?.toGone()
        setCloseButtonMargin(false)
    }

    /**
     * Converts with the system display metrics: true gives 30dp and false gives 40dp. Example: at
     * density 3.0, that is 90px or 120px.
     */
    fun setCloseButtonMargin(ToSmall: Boolean) {
        val layout = findViewById<ImageView>(R.id.closeRedPacketBtn).layoutParams as RelativeLayout.LayoutParams
        layout.topMargin = if (ToSmall) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, Resources.getSystem().displayMetrics).toInt()
        else TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, Resources.getSystem().displayMetrics).toInt()
        findViewById<ImageView>(R.id.closeRedPacketBtn).layoutParams = layout
    }

    /**
     * When the send button is shown, the close button moves up to the smaller margin.
     */
    private fun showFollowAnimationPanel(showSend: Boolean) {
        val root = findViewById<FrameLayout?>(R.id.rootAmount)
        root?.let {
            it.toVisible()
            rootAmountAnimator?.cancel() ?: let { _ ->
                rootAmountAnimator = AnimationFactory.INSTANCE.bounceIn(it, 100L, null, 0L)
            }
            rootAmountAnimator?.start()
        }
        if (showSend) {
            findViewById<Button>(R.id.sendToTelrorioBtn).toVisible()
            setCloseButtonMargin(true)
            sendButtonAnimator?.cancel() ?: let {
                sendButtonAnimator = AnimationFactory.INSTANCE.bounceInWithCallback(findViewById<Button>(R.id.sendToTelrorioBtn), null)
            }
            sendButtonAnimator?.start()
        }
    }

    /**
     * Called once, right after the amount stub is inflated.
     */
    private fun setupAmountList() {
        findViewById<RecyclerView>(R.id.redPacketListAmountView).adapter = adapter
        findViewById<RecyclerView>(R.id.redPacketListAmountView).layoutManager = LinearLayoutManager(context)
    }

    /**
     * Created on first access by the factory; the default lazy mode is synchronized.
     */
    private val adapter: AlphaRedPacketAmountAdapter by lazy(AmountAdapterFactory.INSTANCE)

    private class AmountAdapterFactory private constructor() : () -> AlphaRedPacketAmountAdapter {
        override fun invoke() = AlphaRedPacketAmountAdapter()

        companion object {
            val INSTANCE = AmountAdapterFactory()
        }
    }

    private object EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View) {

        }
    }

}
