/*
 * Runs the broadcaster side of a live room, bound to the hosting Activity's lifecycle and
 * configured from its launching Intent. On ON_CREATE it joins the room's IM group and arms the
 * heartbeat timer. It also subscribes to app events, builds the RTC push pipeline (unless in obs
 * mode), loads room settings and starts a minute-aligned duration clock. Incoming IM messages flow
 * through imListener into dispatchImMessage, which routes each type to a handler that updates the
 * view or the shared AccountHolder state. The isEnding flag is shared by endLive and group
 * deletion, and onDestroy undoes the registrations made in onCreate.
 */
package com.lorvodex.alpha.emcee

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.uber.autodispose.AutoDispose
import com.lorvodex.alpha.R
import com.lorvodex.alpha.bean.LiveRoomBean
import com.lorvodex.alpha.end.AlphaTelrorioEndActivity
import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImAdminSyncMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImAlertDialogMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImDeleteGroupMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImTelrorioTasksMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImEventMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImFansGroupNameVerifyMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImLeftCenterMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImRefreshMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImSilenceMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImToastMessage
import com.lorvodex.alpha.mixrtc.AbsMixRtc
import com.lorvodex.alpha.mixrtc.rtmp.RtmpPusher
import com.lorvodex.android.avfoundation.entity.FilterModel
import com.lorvodex.android.xhscomm.event.Event
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import account.AccountManager
import app.alpha.services.AlphaServiceLocator
import app.presenter.PresenterLifecycle
import lib.common.alpha.beautify.BeautyProcessor
import lib.common.alpha.config.ExperimentConfig
import lib.common.alpha.config.LocalConfig
import lib.common.alpha.config.RtcConfig
import app.alpha.admin.AccountHolder
import app.alpha.admin.AccountHolder.INSTANCE as AccountHolder
import lib.common.alpha.emcee.AdminPresenter
import app.alpha.admin.AlphaTelrorioView
import app.alpha.fans.dialog.FansMedalBitmapHelper
import lib.common.alpha.emcee.TrackHelper
import alpha.beautify.AssetBeautifySettings
import alpha.beautify.UserBeautifyItemSetting
import app.telrorio.filter.BeautifyFilterManager
import app.alpha.linkmic.event.LinkmicEventManager
import app.alpha.live.message.CountMessage
import app.alpha.live.message.UserNameMessage
import app.cyvalia.data.CyvaLiaInfo
import lib.common.alpha.holder.RtcHolder
import lib.common.alpha.linkmic.LinkMicSettings
import lib.common.alpha.linkmic.mic.manager.LinkMicManager
import lib.common.alpha.linkmic.mic.rtc.GiftRepository
import lib.common.alpha.linkmic.pk.GiftResource
import anim.flip.RedPacketManager
import lib.common.alpha.room.Timer
import lib.common.alpha.room.group.PusherBus
import lib.common.alpha.room.im.AppTrack
import lib.app.alpha.room.im.GiftMessageListener
import lib.app.alpha.room.im.MessageBus
import lib.common.alpha.rtc.CommentController
import lib.common.alpha.rtc.MixRtcFactory
import lib.common.alpha.rtc.RenderConfig
import lib.common.alpha.rtc.RtcEventListener
import lib.common.alpha.rtc.RtcRole
import lib.common.alpha.rtc.TrtcParams
import lib.common.alpha.rtc.VideoFrame
import lib.common.alpha.rtc.VideoFrameCallback
import lib.common.alpha.share.ShareHelper
import alpha.apm.track.PusherStats
import alpha.apm.track.PusherTracker
import app.core.live.track.AudienceTracker
import app.core.live.track.GiftTracker
import lib.common.alpha.track.PrepareTracker
import lib.common.alpha.track.HeartbeatTracker
import app.alpha.utils.AlphaLogger
import com.lorvodex.alpha.util.CouponStore
import lib.common.alpha.util.PageDelegate
import app.core.alpha.utils.Toast
import app.core.comm.event.EventBus
import app.core.comm.event.listener.EventListener
import app.core.platform.thread.SchedulerProvider
import app.core.utils.ext.subscribeNext as safeSubscribe
import com.app.core.bus.EventCenter
import app.share.base.event.BaseEvent as RxEvent

class AlphaTelrorioPresenter(private val activity: Activity, intent:Intent) : PresenterLifecycle<AlphaTelrorioView>(), AdminPresenter,
    LifecycleObserver {

    /**
     * The same AccountHolder object that the code also calls directly, so state written through
     * either name is shared with other users of that holder.
     */
    private val roomState: AccountHolder = AccountHolder
    private val recoverLive: Boolean = intent.getBooleanExtra("recover_live", false)
    /**
     * The launching Intent must carry a LiveRoomBean under "live_room"; a missing extra makes the
     * cast fail and the presenter cannot be built. This bean is later mutated in place by
     * handleRefresh.
     */
    private val liveRoom: LiveRoomBean = intent.getParcelableExtra<Parcelable>("live_room") as LiveRoomBean
    private val isObs:Boolean = intent.getBooleanExtra("obs", false)
    /**
     * Defaults to the front camera when the Intent omits the flag; switchCamera flips it, and it
     * drives mirroring and the facing reported to liveApi.
     */
    private var isCameraFront: Boolean = intent.getBooleanExtra("is_camera_front", true)

    private val dataHelper: ShareHelper = ShareHelper(this)

    private val pusherBus: PusherBus = PusherBus()

    /**
     * Only started after the IM group join succeeds, paused in onStop, resumed in onStart and
     * released in onDestroy; its action is the heartbeat set in sendHeartbeat.
     */
    private val timer: Timer = Timer(5000L)
    private var heartCount = 0
    /**
     * Shared guard between endLive and handleGroupDeleted, so whichever runs first opens the end
     * screen and the other returns early; it is never reset.
     */
    private var isEnding: Boolean = false

    /**
     * Keeps trackFirstEnter to a single call per presenter instance, however often trackEnter
     * runs.
     */
    private var hasTrackedStart = false

    /**
     * Milliseconds of broadcast time, seeded from liveRoom.duration and advanced by each handler
     * message.
     */
    private var durationMs: Long = 0L
    /**
     * Only messages with what == 2, as posted by startDurationTimer and scheduleMinuteTick, add
     * their arg1 to durationMs and schedule the next tick; every message is reported as handled.
     */
    private val handler = Handler(Handler.Callback { msg ->
        if (msg.what == 2) {
            durationMs += msg.arg1
            scheduleMinuteTick()
        }
        true
    })
    val shareCallback = ShareListener()


    /**
     * Registered with MessageBus in joinRoom and removed in onDestroy; each received batch is
     * dispatched one message at a time in list order.
     */
    val imListener = object : GiftMessageListener {
        override fun getMsgTypes(): Set<Int> {
            // The message types this presenter subscribes to; dispatchImMessage ignores any type
            // it has no branch for.
            return setOf(4, 19, 29, 39, 43, 57, 62, 72, 73, 36, 38, 81, 83, 92)
        }

        override fun onMessages(msgs:List<AlphaBaseImMessage>) {
            msgs.forEach {
                dispatchImMessage(it)
            }
        }
    }

    /**
     * Fired through the EventBus user-dialog channel; a missing user_id becomes an empty string,
     * and the raw event bundle is passed on to the view unchanged.
     */
    val eventListener = object : EventListener {
        override fun onNotify(event: Event) {
            val sendUserId = event.data.getString("user_id", "")
            view?.showUserDialog(getRoomBean().roomId, sendUserId, AccountManager.getUserInfo().userid, event.data)
        }
    }

    /**
     * Null until initRtc runs, and it stays null in obs mode, so every use goes through a
     * null-safe call.
     */
    private var mixRtc: AbsMixRtc? = null

    private var beautyProcessor: BeautyProcessor? = null
    private var pusherAdapter: GiftRepository? = null
    private var linkMicHelper: LinkMicManager? = null

    private val liveApi = TrackHelper()

    override fun getLiveApi(): TrackHelper {
        return liveApi
    }

    /**
     * Fetched asynchronously; only the notice fold duration from the response is stored in
     * roomState.
     */
    override fun loadAudienceConfig(){
        liveApi.fetchAudienceConfig(liveRoom.roomId) {
            roomState.setNoticeFoldSeconds(it.notice.noticeFoldSeconds)
        }
    }

    /**
     * Each switch is enabled only when the server value is exactly 1; any other value turns it
     * off. The notice is shown only when the response includes one.
     */
    fun loadTelrorioSettings() {
        liveApi.fetchTelrorioSettings(liveRoom.roomId) {
            LinkMicSettings.setLinkMicEnabled(it.linkMicSwitch == 1)
            LinkMicSettings.setHostBattleEnabled(it.hostBattleSwitch == 1)
            GiftResource.setPkSwitches(it.pkGiftSwitch == 1, it.pkPopularitySwitch == 1)

            it.notice?.let { notice -> view?.showNotice(notice) }
        }

        AccountHolder.onNetworkQualityChanged(liveRoom.adminCount)
    }

    //订阅全局事件
    fun subscribeUserEvents() {
        // The RxJava subscription ends according to this presenter's AutoDispose scope, whereas
        // the EventBus registration below must be undone by hand in onDestroy.
        EventCenter.toObservable(RxEvent::class.java)
            .`as`(AutoDispose.autoDisposable(this))
            .safeSubscribe {
                dispatchRxEvent(it)
            }
        EventBus.register("com.lorvodex.xhs.user.dialog", eventListener)
    }

    /**
     * Only installs the action; ticks begin once joinRoom's success callback starts the timer.
     * heartCount is never reset, so a later join still counts from where it left off.
     */
    fun sendHeartbeat() {
        timer.setAction({
            AlphaLogger.info("AlphaTelrorioPresenter", null, "telrorio send heart im -- roomId:${getRoomBean().roomId}")

            AppTrack.trackHeartbeat(heartCount < 3,getRoomBean().roomId.toString())
            // Only the first three ticks report through HeartbeatTracker, with the first-flag passed as
            // true. After that, only trackHeartbeat runs, with false.
            if (heartCount < 3) {
                HeartbeatTracker.reportHeartbeat(getRoomBean().roomId.toString())
                heartCount++
            }
        })
    }


    /**
     * On a failed join the host gets an error toast and the screen closes, so the heartbeat never
     * starts. The IM listener is added right away, without waiting for the join result.
     */
    fun joinRoom() {
        pusherBus.joinGroup(liveRoom.roomId, activity
        ) { joinSuccess, _ ->
            if (joinSuccess) {
                AlphaLogger.info("AlphaTelrorioPresenter", null, "telrorio joinSuccess -- roomId:${getRoomBean().roomId}")

                timer.start()
            } else {
                Toast.show(R.string.alpha_error_dialog_title2)
                view?.finish()
            }
        }
        MessageBus.addListener(imListener)
    }

    /**
     * Builds the processor before the RTC engine so that the frame callback can use it. The engine
     * observes the activity lifecycle when the activity is a FragmentActivity, and RTMP pushers
     * also get a stats reporter for this room.
     */
    fun initRtc() {
        beautyProcessor = BeautyProcessor(activity)

        mixRtc = MixRtcFactory.create(
            activity,
            RtcConfig.rtcType(),
            ExperimentConfig.rtcOptions()
        )
        mixRtc?.setRole(RtcRole.ANCHOR)

        (activity as? FragmentActivity)?.lifecycle?.addObserver(mixRtc!!)
        (mixRtc as? RtmpPusher)?.setPusherStats(
            PusherStats(liveRoom.roomId.toString())
        )
        // Connection, camera and mic failures are only toasted here. A successful push reports the
        // start to the server and posts true to LinkMicSettings' push-ready flag.
        mixRtc?.setEventListener(object : RtcEventListener {
            override fun onConnectFailed() {
                Toast.show(R.string.alpha_error_conn_server)
            }

            override fun onRoomEntered() {
                view?.onRoomOpened()
            }

            override fun onCameraError() {
                Toast.show(R.string.alpha_error_open_camera)
            }

            override fun onPushSuccess() {
                if (view?.isNetTipEnabled() == true)
                {
                    Toast.show(R.string.alpha_net_tip_telrorio)
                }

                liveApi.reportPushStarted(getRoomBean().roomId)
                LinkMicSettings.getPushReady().postValue(true)
            }

            override fun onMicError() {
                Toast.show(R.string.alpha_error_open_mic)
            }
        })
        // Frame processing is installed only when beauty is enabled locally; otherwise the engine
        // gets no frame callback.
        if (LocalConfig.isBeautyEnabled()) {
            mixRtc?.setVideoFrameCallback(object : VideoFrameCallback {
                override fun onProcessFrame(videoFrame: VideoFrame): Int {
                    // Returns the texture produced by the processor, or 0 if the processor is
                    // null.
                    return beautyProcessor?.process(
                        videoFrame.textureId(),
                        videoFrame.width(),
                        videoFrame.height()
                    ) ?: 0
                }

                override fun onRelease() {
                    beautyProcessor?.release()
                }
            })
        }
        // The server is told the starting facing before preview; switchCamera sends each later
        // change.
        liveApi.updateCameraFacing(liveRoom.roomId, isCameraFront)
        // Preview, room entry and RtcHolder attachment all happen only while a view is bound;
        // without one the engine is created but never starts.
        view?.let { it ->
            val commentController = CommentController()

            commentController.setFrontCamera(isCameraFront)
            commentController.setResolution(AccountHolder.getVideoResolution())
            commentController.setPauseImage(
                BitmapFactory.decodeResource(
                    context?.resources,
                    R.drawable.alpha_pause_img_telrorio
                )
            )
            mixRtc?.setCaptureConfig(commentController)

            // Mirroring is on only for the front camera with the user's front-mirror setting; the
            // back camera is never mirrored, matching switchCamera.
            val renderConfig = RenderConfig(
                isCameraFront,
                CouponStore.isFrontMirror() && isCameraFront,
                resolution = AccountHolder.getVideoResolution()
            )

            val userModel = it.getUserModel()

            if (LocalConfig.isDebugLogEnabled()) {
                userModel.showLog(true)
                userModel.setLogMargin(20.0f, 20.0f, 150.0f, 200.0f)
            }

            // A missing signature or Agora token value falls back to an empty string here, except
            // that the Agora path below reads the token object without a fallback.
            val tripparams = TrtcParams(liveRoom.roomId.toString(),
                AccountManager.getUserInfo().userid,
                userSig = AccountHolder.getAlphaConfig()?.trtcSign ?: "")

            tripparams.setExtraInfo(PageDelegate.getExtraInfo() ?: "")
            tripparams.setPushUrl(liveRoom.liveUrl?.pushUrl ?: "")

            if (RtcConfig.isAgora()) {
                AlphaLogger.info(
                    "AlphaTelrorioPresenter",
                    null,
                    "agoraSingConfig: ${AccountHolder.getAgoraToken()}")

                tripparams.setAgoraToken(
                    AccountHolder.getAgoraToken()!!.token
                )

                tripparams.setAgoraUid(
                    AccountHolder.getAgoraToken()!!.uid
                )
            }



            mixRtc?.enableLog(LocalConfig.isDebugLogEnabled())
            // Order matters: preview is started with the render config before the engine enters
            // the room as anchor, and only then is the engine published to RtcHolder.
            mixRtc?.startPreview(userModel, renderConfig)
            mixRtc?.enterRoom(tripparams, RtcRole.ANCHOR)
            RtcHolder.attach(mixRtc!!)
        }


        // Link mic is set up only when the context, the view's room model and the RTC engine are
        // all non-null, so obs mode never gets a LinkMicManager.
        val roomModel = view?.getRoomModel()

        context?.let { context ->
            roomModel?.let { roomModel ->
                    mixRtc?.let {
                        pusherAdapter = GiftRepository(it)
                        // recoverLive from the Intent tells the manager whether this is a resumed
                        // broadcast.
                        linkMicHelper = LinkMicManager(recoverLive, pusherAdapter!!).apply {
                            attach(roomModel, context)
                        }
                    }
            }
        }
    }

    fun showGuide(){
        RedPacketManager.INSTANCE.refreshCountDown(true, true)
    }

    fun isFrontCamera(): Boolean {
        return isCameraFront
    }

    fun isObsMode(): Boolean {
        return isObs
    }

    /**
     * The live-start and room-enter events are tracked on every call; only the first-enter event
     * is limited to once.
     */
    override fun trackEnter(){
        GiftTracker.trackLiveStart(liveRoom.roomId.toString(), AccountManager.getUserInfo().userid)
        AppTrack.trackRoomEnter()
        if (!hasTrackedStart) {
            AppTrack.trackFirstEnter()
            hasTrackedStart = true
        }
    }

    /**
     * The local flag flips after the engine switches. On the front camera the mirror setting is
     * reapplied, and on the back camera mirroring is forced off, before the new facing is
     * reported.
     */
    override fun switchCamera() {
        mixRtc?.switchCamera()
        isCameraFront = !isCameraFront
        if (isCameraFront) {
            mixRtc?.enableMirror(CouponStore.isFrontMirror())
        } else {
            mixRtc?.enableMirror(false)
        }
        liveApi.updateCameraFacing(liveRoom.roomId, isCameraFront)
        AudienceTracker.trackClick(liveRoom.roomId.toString(), "switch_camera")
    }

    /**
     * Aligns ticks to whole minutes of total time, treating duration as seconds. Example: duration
     * 90 gives 90000 ms, and 90000 % 60000 = 30000, so the first tick waits 30000 ms and adds it,
     * reaching 120000. An exact multiple such as 120 waits a full 60000.
     */
    fun startDurationTimer() {
        durationMs = liveRoom.duration * 1000
        val waitMs = 60 * 1000L - durationMs % (60 * 1000L)
        val msg = handler.obtainMessage()
        msg.what = 2
        msg.arg1 = waitMs.toInt()
        handler.sendMessageDelayed(msg, waitMs)
        view?.onPeerLeft(durationMs)
    }

    /**
     * Reports the current total, then queues the next message with what 2 and arg1 60000, so each
     * later tick adds exactly one minute.
     */
    private fun scheduleMinuteTick() {
        view?.onPeerLeft(durationMs)
        val msg = handler.obtainMessage(2)
        msg.arg1 = 60 * 1000
        handler.sendMessageDelayed(msg, 60 * 1000L)
    }

    override fun updateRoom(roomBean: LiveRoomBean, update:Boolean){
        roomState.enterRoom(roomBean, update)
    }


    private fun dispatchImMessage(message: AlphaBaseImMessage) {
        // Each handler casts to its own message class; type 43 only refreshes the red packet
        // countdown and type 62 just asks the view to reload the room.
        when (message.msgType) {
            4 -> handleGroupDeleted(message)
            19 -> handleDesc(message)
            29 -> handleSilence(message)
            36 -> handleToast(message)
            43 -> {
                showGuide()
            }
            62 -> view?.refreshRoom()
            81 -> handleFansGroupVerify(message)
            83 -> handleTelrorioTasks(message)
            92 -> handleLeftCenter(message)
            38 -> handleAlertDialog(message)
            39 -> handleRefresh(message)
            72 -> handleAdminSync(message)
            73 -> handleEvents(message)
        }
    }

    /**
     * Has no effect before initRtc creates the processor; onCreate calls it after initRtc in
     * non-obs mode.
     */
    override fun setFilter(filterModel: FilterModel?) {
        beautyProcessor?.setFilter(filterModel)
    }

    private fun dispatchRxEvent(event: RxEvent) {
        when (event) {
            is UserNameMessage -> onEvent(event)
            is CountMessage -> onEvent(event)
        }

    }

    /**
     * Asks about the room id held in roomState, not the bean from the Intent.
     */
    override fun queryRoomStatus(isForeground: Boolean,  callBack: (isAlive: Boolean) -> Unit) {
        liveApi.checkRoomAlive(roomState.getRoomId(), isForeground, callBack)

    }


    // 群聊删除；
    private fun handleGroupDeleted(message: AlphaBaseImMessage) {
        (message as? AlphaImDeleteGroupMessage)?.let {
            // Only a deletion of this room's own group ends the broadcast; the id is compared as a
            // string.
            if (it.groupId == liveRoom.roomId.toString() ) {
                if(isEnding){
                    return
                }
                isEnding = true
                AlphaTelrorioEndActivity.Companion().start(activity,liveRoom.roomId)
                view?.finish()
            }
        }
    }

    //同步管理员信息
    private fun handleAdminSync(message: AlphaBaseImMessage) {
        (message as? AlphaImAdminSyncMessage)?.let {
            // Only the notice from the sync info is used; a message without sync info is ignored.
            it.syncInfo?.let { syncInfo -> view?.showNotice(syncInfo.notice) }
        }
    }

    //设置特效；
    override fun setBeautySettings( beautySettings: List<UserBeautifyItemSetting>) {
        beautyProcessor?.setBeautySettings(beautySettings)
    }

    // 弹窗消息
    private fun handleAlertDialog(message: AlphaBaseImMessage) {
        (message as? AlphaImAlertDialogMessage)?.let {
            // A message with conditions that do not target this user is dropped, but one with no
            // conditions at all is shown.
            it.conditions?.let { conditions ->
                if (!conditions.isForMe()) {
                    return
                }
            }
            it.alert?.let { alert ->
                view?.showAlertDialog(1, alert)
            }
        }
    }

    /**
     * Mutes or unmutes the current user's audio stream; this does nothing while mixRtc is null.
     */
    override fun setMuted(isMuted: Boolean) {
        mixRtc?.setAudioMuted(AccountManager.getUserInfo().userid, isMuted)
    }

    //粉丝团名称审核
    private fun handleFansGroupVerify(message: AlphaBaseImMessage) {
        (message as? AlphaImFansGroupNameVerifyMessage)?.let {
            // inGroup is false when groupName is null. The name is stored only when status is 2
            // and the name is non-empty; the fans badges are drawn again with it.
            var inGroup = it.groupName?.hasAuditingName() ?: false
            AccountHolder.setInRoom(inGroup)

            if (it.groupName?.status == 2) {
                val name = it.groupName?.name
                if (!name.isNullOrEmpty()) {
                    AccountHolder.setFansGroupName(name)
                    FansMedalBitmapHelper.instance.clearCache()
                }
            }
        }
    }

    //左侧中间消息
    private fun handleLeftCenter(message: AlphaBaseImMessage) {
        (message as? AlphaImLeftCenterMessage)?.let {
            view?.showLeftCenterMessage(it)
        }
    }

    //房主 新增事件提醒
    private fun handleEvents(message: AlphaBaseImMessage) {
        val eventMessage = message as? AlphaImEventMessage
        // A message of another class leaves events null, and the view is still called with null;
        // otherwise only events with showInHost equal to 1 are kept.
        view?.let { telrorioView ->
            val events = eventMessage?.events
                ?.filter { event -> event.showInHost == 1 }
            telrorioView.showLiveEvents(events)
        }
    }

    //更新房间信息
    private fun handleRefresh(message: AlphaBaseImMessage) {
        (message as? AlphaImRefreshMessage)?.let {
            // viewerShoppingSwitch equal to 1 sets hasGoods on the shared room bean, and any other
            // value clears it; the member count goes to the audience tracker.
            it.roomData?.let {roomData->
                liveRoom.hasGoods = roomData.viewerShoppingSwitch==1
                view?.onRoomDataLoaded(roomData)
                PusherTracker.INSTANCE.trackAudienceCount(liveRoom.roomId.toString(), roomData.memberCount)
            }
        }
    }

    //禁言消息，operatorType 为 2 时提示警告
    private fun handleSilence(message: AlphaBaseImMessage) {
        (message as AlphaImSilenceMessage).let {
            // Any operatorType other than 2 is ignored.
            when (it.operatorType) {
                2 -> view?.showWarning(it.target)
                else -> {}
            }


        }
    }

    private fun handleTelrorioTasks(message: AlphaBaseImMessage) {
        (message as? AlphaImTelrorioTasksMessage)?.let {
            view?.showTaskDetails(it.tasks, it.url)
        }

    }

    //toast 消息
    private fun handleToast(message: AlphaBaseImMessage) {
        (message as? AlphaImToastMessage)?.let {
            // Unlike handleAlertDialog, a toast needs non-null conditions that match this user;
            // empty text or missing conditions show nothing.
            if (!it.text.isNullOrEmpty()) {
                val conditions = it.conditions
                if (conditions != null) {
                    if (conditions.isForMe()) {
                        Toast.showText(it.text)
                    }
                }

            }
        }
    }

    /**
     * Shows the base message description for type 19 without any cast.
     */
    private fun handleDesc(message: AlphaBaseImMessage) {
        view?.showToast(message.desc)
    }


    // ------------------   lifeCycle ------------------------
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // joinRoom, sendHeartbeat and subscribeUserEvents run first, so IM traffic and events can
        // arrive while RTC is still being set up.
        joinRoom()
        sendHeartbeat()
        subscribeUserEvents()
        // In obs mode no RTC engine is built, so beauty and filter calls below do nothing and link
        // mic stays unset.
        if (isObs) {
            view?.onLiveEnd()
        } else {
            initRtc()
        }
        loadTelrorioSettings()
        AccountHolder.setRoomDescription(liveRoom.encrypt ?: "")
        AudienceTracker.trackEnterRoom(liveRoom.roomId.toString())
        AlphaLogger.info("AlphaTelrorioPresenter", null, liveRoom.toString())
        // Started after room data is loaded so that liveRoom.duration seeds the clock.
        startDurationTimer()
        // Applies the stored beauty items with their strengths to the processor created in
        // initRtc.
        setBeautySettings(
            AssetBeautifySettings.Companion().getInstance(activity).getItemsWithStrength()
        )
        // The server's filters, for the filter panel.
        BeautifyFilterManager.Companion().getOrCreate(activity.applicationContext).fetchFilters()
        // Applies whatever filter the manager holds now; the fetch above is asynchronous, so this
        // does not wait for its result.
        setFilter(
            BeautifyFilterManager.Companion().getOrCreate(activity.applicationContext).getCurrentFilterModel()
        )

    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Tears down roughly in reverse: timer and processor first, then link mic, IM listener and
        // group membership.
        timer.release()
        beautyProcessor?.release()
        linkMicHelper?.onDetach()
        LinkmicEventManager.instance.reset()
        MessageBus.removeListener(imListener)
        pusherBus.quitGroup()
        // Clearing all handler messages stops the minute tick loop; without this it would keep
        // rescheduling itself.
        handler.removeCallbacksAndMessages(null)
        EventBus.unregister(eventListener)
        EventBus.post(Event("com.lorvodex.xhs.alpha.webview.close"))
        // The shared room state is reset before the RTC engine is detached from RtcHolder.
        roomState.resetRoomState()
        RtcHolder.detach()

    }

    fun onEvent(it: UserNameMessage) {
        AppTrack.trackUserEvent(it.userId)
    }

    fun onEvent(event: CountMessage) {
        // Calls the view once per counted item, each time with whether the event's user is the
        // current user.
        for (i in 0 until event.getCount()) {
            view?.setLinkEnabled(
                AccountManager.isCurrentUser(
                    event.userId
                )
            )
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        AppTrack.onBackgroundChanged(false)
        AlphaLogger.info("AlphaTelrorioPresenter", null, "TelrorioBack")

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Paired with onStop: the heartbeat pauses while the screen is stopped, and club info is
        // reloaded on every start.
        timer.resume()
        loadCyvaLia()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Marks the app as backgrounded for tracking after pausing the heartbeat.
        timer.pause()
        AppTrack.onBackgroundChanged(true)
        AlphaLogger.info("AlphaTelrorioPresenter", null, "TelrorioLeave")

    }

    /**
     * The share result comes back through shareCallback; the click is tracked right away, whatever
     * the outcome.
     */
    override fun openShare() {
        dataHelper.share(
            liveRoom.roomId,
            AccountManager.getUserInfo().userid,
            activity,
            shareCallback
        )
        PrepareTracker.trackShareClick(liveRoom.roomId.toString(), AccountManager.getUserInfo().userid)
    }

    /**
     * Re-entry is blocked by isEnding, which handleGroupDeleted also sets, so a second tap or a
     * group deletion cannot open the end screen twice.
     */
    override fun endLive() {

        AlphaLogger.info("AlphaTelrorioActivity", null, "endLive -- isEnding:$isEnding")

        if(isEnding)
        {
            return
        }
        isEnding = true


        // The request runs on the IO scheduler with results on the main thread, and AutoDispose
        // cancels it if the presenter's scope ends first.
        AlphaServiceLocator.instance.configService.endLiveRoom(liveRoom.roomId, "")
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({

            AlphaTelrorioEndActivity.Companion().start(activity, liveRoom.roomId)

            // A visitor count of zero or less is reported as -1. For example, 0 becomes -1 and 25
            // stays 25.
            AudienceTracker.trackLiveEnd(liveRoom.roomId.toString(), if (it.uniqueVisitorNum <= 0) -1 else it.uniqueVisitorNum)

            view?.finish()
        }, {
            // On failure the screen still closes, but no end screen is opened, and isEnding stays
            // true.
            AlphaLogger.error("telrorio", it,"结束直播失败")
            view?.finish()
        })
    }

    /**
     * Fetched only while AccountHolder reports screen sharing; any error is dropped by
     * NoOpErrorConsumer.
     */
    private fun loadCyvaLia() {
        if (AccountHolder.isScreenSharing()) {
            AlphaServiceLocator.instance.fansService
                .getCyvaLiaInfo(1, AccountManager.getUserInfo().userid)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(CyvaLiaConsumer, NoOpErrorConsumer)
        }
    }


    /**
     * Fetches events for this room and hands the full list to the view, with none of the
     * showInHost filtering that handleEvents applies.
     */
    override fun loadRoomEvents() {
        liveApi.fetchLiveEvents(liveRoom.roomId) { events ->
            view?.showLiveEvents(events)
        }
    }

    fun getRoomBean(): LiveRoomBean {
        return liveRoom
    }




    /**
     * Stores the club name as the fans group name only when it is present and non-empty.
     */
    object CyvaLiaConsumer : Consumer<CyvaLiaInfo> {
        override fun accept(cyvaLiaInfo: CyvaLiaInfo) {
            cyvaLiaInfo.getProfile().clubName?.let { name ->
                if (name.isNotEmpty()) {
                    AccountHolder
                        .setFansGroupName(name)
                }

            }

        }
    }

    /**
     * Swallows errors so a failed fetch neither crashes the app nor shows anything.
     */
    object NoOpErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) = Unit
    }

    /**
     * Cancel and most failures show the same cancel toast; only a success is tracked.
     */
    class ShareListener : ShareHelper.Callback {
        override fun onShareFailed(platform: Int, message: String?) {
            // A failure with platform -101 shows no toast; every other platform value does.
            if (platform != -101) {
                Toast.show(R.string.alpha_share_live_cancel)
            }
        }

        override fun onShareCancel(platform: String?) {
            Toast.show(R.string.alpha_share_live_cancel)
        }

        override fun onShareSuccess(platform: String?) {
            Toast.show(R.string.alpha_share_live_success)
            AppTrack.trackShareSuccess()
        }
    }


    companion object
}
