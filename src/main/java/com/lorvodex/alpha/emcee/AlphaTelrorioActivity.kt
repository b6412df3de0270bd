/*
 * Builds the host's room from the launching intent. AlphaTelrorioPresenter reads the room bean, is
 * attached to this screen and observes its lifecycle, then calls back through the view methods
 * below to update the views. The admin, coupon and goods presenters are attached here too and are
 * detached in onDestroy. TelrorioLotteryPresenter fetches draws on creation and whenever the room
 * is refreshed. The companion starts the screen with its extras and gives other classes access to
 * its presenters and lottery state.
 */
package com.lorvodex.alpha.emcee

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import account.AccountManager
import app.alpha.admin.AdminPresenter
import app.alpha.admin.AdminView
import app.alpha.admin.AlphaTelrorioView
import app.alpha.services.AlphaServiceLocator
import app.core.platform.thread.SchedulerProvider
import com.uber.autodispose.AutoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import app.alpha.coupon.ui.CouponPanel
import app.alpha.room.im.message.RoomMessageModel
import app.alpha.user.UserModel
import app.alpha.utils.AlphaLogger
import app.core.alpha.utils.Toast
import app.core.utils.view.hide
import app.core.utils.view.show
import com.lorvodex.alpha.R
import com.lorvodex.alpha.audience.AlphaMakeAdminDialog
import com.lorvodex.alpha.base.AlphaAlertDialog
import com.lorvodex.alpha.base.AlphaBaseActivity
import com.lorvodex.alpha.bean.LiveEventBean
import com.lorvodex.alpha.coupon.TelrorioCouponManagerView
import com.lorvodex.alpha.bean.LiveRoomBean
import com.lorvodex.alpha.end.AlphaTelrorioEndActivity
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImAlertDialogBean
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImLeftCenterMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImTaskDetailBean
import com.lorvodex.alpha.im.msg.bean.receive.RoomData
import com.lorvodex.alpha.telrorio.FilterBeautyDialog
import com.lorvodex.alpha.telrorio.task.TelrorioTaskLayout
import com.lorvodex.alpha.ui.AlphaLiveChatPanel
import coupon.presenter.CouponPresenter
import live.goods.panel.GoodsPanel
import live.goods.panel.GoodsPresenter

/**
 * The host's live room: the camera preview that is pushed, the room's title, viewers and live
 * time, its notice, events and chat, and the host's tools (flip camera, beauty and filters,
 * share, coupons, goods, end the live). The presenter (AlphaTelrorioPresenter) joins the room's chat
 * group, pushes the stream and talks to the live API; this screen shows what it reports.
 */
class AlphaTelrorioActivity : AlphaBaseActivity(true), AlphaTelrorioView, AdminView {

    /**
     * Created in onCreate from the launching intent; the room bean, the camera, sharing and ending
     * the live all go through it.
     */
    private lateinit var presenter: AlphaTelrorioPresenter
    /**
     * The chat model for this room and the signed-in user, handed out through getRoomModel.
     */
    private lateinit var roomModel: RoomMessageModel
    /**
     * Made on the first beauty tap and reused after that, so every later tap shows the same
     * dialog.
     */
    private var filterDialog: FilterBeautyDialog? = null
    /**
     * Created near the end of onCreate, once the room id is known.
     */
    private lateinit var lotteryPresenter: TelrorioLotteryPresenter
    private val couponPresenter = CouponPresenter()
    private val goodsPresenter = GoodsPresenter()
    private val adminPresenter = AdminPresenter()
    /**
     * Stays null until the coupon panel reports a manager of this type, and the Coupons tool does
     * nothing until then.
     */
    private var couponManager: TelrorioCouponManagerView? = null
    /**
     * Set by the first isNetTipEnabled call and never cleared, so the tip can show at most once
     * for this activity.
     */
    private var netTipShown = false
    /**
     * Becomes true at the first onStop and is never reset, so every onStart after that checks the
     * room's status.
     */
    private var wasStopped = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.alpha_activity_telrorio)
        presenter = AlphaTelrorioPresenter(this, intent)
        // The room bean is read once here and captured by the click listeners below, so they keep
        // acting on this room.
        val room = presenter.getRoomBean()
        // Assigned before the presenters are attached, because getRoomModel returns this lateinit
        // field and reading it before this line would throw UninitializedPropertyAccessException.
        roomModel = RoomMessageModel(room.roomId, AccountManager.getUserInfo().userid)
        presenter.attach(this, this)
        adminPresenter.attach(this, this)
        presenter.updateRoom(room, true)
        lifecycle.addObserver(presenter)

        // A room without a title shows an empty title rather than the text null.
        findViewById<TextView>(R.id.roomTitleView).text = room.title ?: ""
        findViewById<AlphaLiveChatPanel>(R.id.telrorioChatPanel).initPanel(true, room.roomId, AccountManager.getUserInfo().userid)
        // Shows the count from the room bean until onRoomDataLoaded brings a newer one.
        showMemberCount(room.currentMemCount)
        findViewById<View>(R.id.switchCameraView).setOnClickListener { presenter.switchCamera() }
        findViewById<View>(R.id.beautyView).setOnClickListener { showFilterDialog(room.roomId) }
        findViewById<View>(R.id.shareView).setOnClickListener { presenter.openShare() }
        findViewById<View>(R.id.endLiveView).setOnClickListener { confirmEndLive() }

        presenter.trackEnter()
        presenter.loadAudienceConfig()
        presenter.loadRoomEvents()
        // Each draw result this presenter produces is passed to a LotteryResultHandler built for
        // this activity and room.
        lotteryPresenter = TelrorioLotteryPresenter(LotteryResultHandler(this, room.roomId))
        lotteryPresenter.fetchLottery(room.roomId)
        bindCoupons()
        bindGoods()
    }

    /** The host's coupons: the Coupons tool opens the room's coupon list, to give them out. */
    private fun bindCoupons() {
        val panel = CouponPanel(findViewById(R.id.telrorioRootView))
        // The safe cast leaves couponManager null when the panel's manager is of another type.
        panel.setManagerReadyListener { couponManager = it as? TelrorioCouponManagerView }
        panel.setPresenter(couponPresenter)
        couponPresenter.attach(panel, this)
        // couponManager is read on each tap, so a tap made before the panel is ready is ignored.
        findViewById<View>(R.id.couponView).setOnClickListener { couponManager?.show() }
    }

    /** The host's goods: the Goods tool opens the room's goods dialog, to pick and explain them. */
    private fun bindGoods() {
        val panel = GoodsPanel(findViewById(R.id.telrorioRootView), true)
        panel.setPresenter(goodsPresenter)
        goodsPresenter.setTelrorio(true)
        goodsPresenter.attach(panel, this)
        findViewById<View>(R.id.goodsToolView).setOnClickListener { panel.showGoodsDialog(true) }
    }

    override fun onDestroy() {
        // Disposes the pending draw requests and detaches the other presenters before the activity
        // itself is destroyed.
        lotteryPresenter.clear()
        couponPresenter.onDetach()
        goodsPresenter.onDetach()
        adminPresenter.onDetach()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Back from the background: the live may have been ended meanwhile (by the server or
        // another device); then the end screen shows.
        if (wasStopped) {
            // The isFinishing check keeps a late reply from opening a second end screen while this
            // screen is already closing.
            presenter.queryRoomStatus(true) { isAlive ->
                if (!isAlive && !isFinishing) {
                    AlphaTelrorioEndActivity.Companion().start(this, presenter.getRoomBean().roomId)
                    finish()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        wasStopped = true
    }

    override fun onBackPressed() {
        // Back never leaves directly: the host must confirm, and only the dialog's confirm button
        // ends the live, through presenter.endLive.
        confirmEndLive()
    }

    private fun confirmEndLive() {
        AlphaAlertDialog.Builder(this)
            .setTitle(R.string.alpha_telrorio_end_confirm)
            .setDescRes(R.string.alpha_telrorio_end_desc)
            .setConfirmListener { presenter.endLive() }
            .show()
    }

    private fun showFilterDialog(roomId: Long) {
        val dialog = filterDialog ?: FilterDialogFactory(this).invoke().also { filterDialog = it }
        dialog.showFilter(roomId, true)
    }

    private fun showMemberCount(count: Int) {
        findViewById<TextView>(R.id.memberCountView).text = getString(R.string.alpha_telrorio_members, count)
    }

    override fun setProgressShown(shown: Boolean) {
        if (shown) findViewById<View>(R.id.telrorioLoadingView).show() else hideLoading()
    }

    override fun hideLoading() {
        findViewById<View>(R.id.telrorioLoadingView).hide()
    }

    override fun onRoomOpened() {
        hideLoading()
    }

    /** In OBS mode the host pushes from a computer: no camera preview here. */
    override fun onLiveEnd() {
        hideLoading()
        findViewById<View>(R.id.telrorioPreviewView).hide()
        findViewById<View>(R.id.obsTipView).show()
    }

    override fun showWarning(s: String) {
        Toast.showText(s)
    }

    override fun showError(errorMsg: String) {
        Toast.showText(errorMsg)
    }

    override fun showToast(msg: String) {
        Toast.showText(msg)
    }

    override fun setLinkEnabled(linkEnabled: Boolean) {
        findViewById<View>(R.id.linkMicView).isEnabled = linkEnabled
    }

    /**
     * The room counts as encrypted when its bean carries a non-empty encrypt value; null and empty
     * both count as open.
     */
    override fun isRoomEncrypted(): Boolean = !presenter.getRoomBean().encrypt.isNullOrEmpty()

    override fun showLeftCenterMessage(message: AlphaImLeftCenterMessage) {
        findViewById<TextView>(R.id.leftCenterView).apply {
            text = message.desc
            show()
        }
    }

    override fun onRoomInvite(inviteId: Long, nickname: String, image: String, bundle: Bundle) {
        Toast.showText(getString(R.string.alpha_telrorio_invite, nickname))
    }

    /** The live's running time, as minutes:seconds (hours:minutes:seconds from an hour on). */
    override fun onPeerLeft(raiderId: Long) {
        // The value is taken as milliseconds and cut to whole seconds. For example, 3,725,000
        // gives 3725 seconds, shown as 1:02:05, and 125,000 gives 125 seconds, shown as 02:05.
        val seconds = raiderId / 1000
        val text = if (seconds >= 3600) {
            String.format("%d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
        } else {
            String.format("%02d:%02d", seconds / 60, seconds % 60)
        }
        findViewById<TextView>(R.id.durationView).text = text
    }

    override fun updateRedPacket(step: Int, receiverId: Long, isLocal: Boolean, isRemote: Boolean) {
        AlphaLogger.info("AlphaTelrorioActivity", null, "red packet step:$step receiver:$receiverId local:$isLocal remote:$isRemote")
    }

    override fun onRoomDataLoaded(roomData: RoomData) {
        showMemberCount(roomData.memberCount)
    }

    override fun showTaskDetails(beans: List<AlphaImTaskDetailBean>, taskId: String) {
        findViewById<TelrorioTaskLayout>(R.id.telrorioTaskLayout).bindTasks(beans, taskId)
    }

    override fun showAlertDialog(arg: Int, dialogBean: AlphaImAlertDialogBean) {
        AlphaMakeAdminDialog(this, dialogBean).show()
    }

    override fun showLiveEvents(list: List<LiveEventBean>?) {
        findViewById<TextView>(R.id.liveEventsView).apply {
            // A null or empty list hides the events view; otherwise each event's name takes one
            // line.
            if (list.isNullOrEmpty()) {
                hide()
            } else {
                text = list.joinToString("\n") { it.name }
                show()
            }
        }
    }

    override fun getRoomModel(): RoomMessageModel = roomModel

    override fun getUserModel(): UserModel = findViewById(R.id.telrorioPreviewView)

    override fun showNotice(notice: String) {
        findViewById<TextView>(R.id.noticeView).apply {
            text = notice
            // The text is set even when it is empty, and an empty notice then hides the view
            // instead of leaving a blank row.
            if (notice.isEmpty()) hide() else show()
        }
    }

    /** The room changed on the server: its events and draws are fetched again. */
    override fun refreshRoom() {
        presenter.loadRoomEvents()
        // No new fetch runs while a draw's result is on screen, so that result is not replaced by
        // another; the next draw is looked up once the shown one is done.
        if (!lotteryPresenter.lotteryShowing) {
            lotteryPresenter.fetchLottery(presenter.getRoomBean().roomId)
        }
    }

    /** The unstable-network tip shows once a live. */
    override fun isNetTipEnabled(): Boolean {
        // The first call returns true and sets the flag; every later call returns false.
        if (netTipShown) return false
        netTipShown = true
        return true
    }

    /**
     * A viewer tapped in the room: the host may make them an admin of the room. The viewer's name
     * comes from their user card (the id stands in when the card can't be had).
     */
    override fun showUserDialog(roomId: Long, userId: String, myUserId: String, data: Bundle) {
        // No dialog opens for an empty id or when the host taps themselves.
        if (userId.isEmpty() || userId == myUserId) return
        val showAdminDialog = { name: String ->
            if (!isFinishing) {
                // The card arrives asynchronously, so the dialog is skipped if the screen has
                // begun closing in the meantime.
                AlphaAlertDialog.Builder(this)
                    .setTitle(R.string.alpha_telrorio_make_admin)
                    .setDesc(SpannableStringBuilder(name))
                    .setConfirmListener { adminPresenter.makeAdmin2(roomId, userId, 1) }
                    .show()
            }
        }
        // AutoDispose ties the request to adminPresenter's scope, so it ends along with that
        // presenter. Both outcomes open the dialog, and a card without a nickname also falls back
        // to the user id.
        AlphaServiceLocator.INSTANCE.userService.getUserCardInfo(roomId, userId)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(adminPresenter))
            .subscribe({ showAdminDialog(it.nickName ?: userId) }, { showAdminDialog(userId) })
    }

    override fun onMakeAdminResult(success: Boolean, result: Int, message: String, type: Int) {
        // A failure shows the server's message, or the generic failure text when that message is
        // empty.
        if (success) Toast.show(R.string.alpha_telrorio_admin_made)
        else Toast.showText(message.ifEmpty { getString(R.string.alpha_telrorio_admin_failed) })
    }

    override fun onMakeAdminError(error: Throwable) = Toast.show(R.string.alpha_telrorio_admin_failed)

    override fun onCancelAdminSuccess(type: Int) = Toast.show(R.string.alpha_telrorio_admin_removed)

    override fun onCancelAdminError(error: Throwable) = Toast.show(R.string.alpha_telrorio_admin_failed)

    companion object {
        private const val EXTRA_LIVE_ROOM = "live_room"

        // The defaults are the front camera, recoverLive false and obs false. Each option travels
        // as an extra of the intent that onCreate hands to the presenter.
        fun start(context: Context, liveRoom: LiveRoomBean, isCameraFront: Boolean = true, recoverLive: Boolean = false, obs: Boolean = false) {
            val intent = Intent(context, AlphaTelrorioActivity::class.java)
                .putExtra(EXTRA_LIVE_ROOM, liveRoom)
                .putExtra("is_camera_front", isCameraFront)
                .putExtra("recover_live", recoverLive)
                .putExtra("obs", obs)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not itself an activity, such as a service or the application.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        // These accessors let other classes reach the activity's private presenters; they throw if
        // called before onCreate has set them.
        fun getPresenter(activity: AlphaTelrorioActivity): AlphaTelrorioPresenter = activity.presenter

        fun getLotteryPresenter(activity: AlphaTelrorioActivity): TelrorioLotteryPresenter = activity.lotteryPresenter

        fun fetchLottery(activity: AlphaTelrorioActivity, roomId: Long) {
            // A screen that is finishing gets no new fetch.
            if (!activity.isFinishing) activity.lotteryPresenter.fetchLottery(roomId)
        }

        fun setLotteryShowing(activity: AlphaTelrorioActivity, showing: Boolean) {
            // Setting true also records the current draw as shown, so later fetches pass over it.
            activity.lotteryPresenter.lotteryShowing = showing
        }
    }
}
