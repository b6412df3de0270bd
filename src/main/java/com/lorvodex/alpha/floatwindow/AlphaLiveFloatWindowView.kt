/*
 * Shows a live room in a floating window: it plays the room's stream as an audience through a mix
 * RTC engine, cycles a strip of animated tags for active red packets, lotteries and coupons,
 * toggles audio, and opens the room when the video is tapped. Inflation calls initViews, which
 * creates the engine once and binds playerView; callers then use startPlayback for the stream and
 * setTagView for the tags. Tags rotate in a loop: a tag's shake-finish posts message 11131,
 * flipTag swaps the visible child, and the incoming child's end listener starts its animation
 * again. The engine, tag views, pending messages and timer listener are shared state that release
 * tears down.
 */
package com.lorvodex.alpha.floatwindow

import android.animation.Animator
import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.lorvodex.alpha.R
import com.lorvodex.alpha.mixrtc.AbsMixRtc
import com.lorvodex.alpha.mixrtc.MixViewContainer
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.pages.Pages
import account.AccountManager
import lib.common.alpha.config.RtcConfig as AppEnv
import shared.modules.alpha.config.MixConfig
import shared.modules.alpha.device.screen.DeviceInfo
import alpha.floatwindow.FloatWindowManager
import alpha.floatwindow.SineInterpolator
import shared.modules.alpha.floatwindow.TagData
import app.alpha.admin.AccountHolder
import alpha.goods.explain.TickTimer as PlaybackController
import alpha.goods.explain.TimerManager
import shared.modules.alpha.rtc.MixProtocol
import lib.common.alpha.rtc.RtcRole as MixRole
import lib.common.alpha.rtc.MixRtcFactory
import shared.modules.alpha.rtc.MixRtcListener
import lib.common.alpha.rtc.TrtcParams as MixRtcParams
import shared.modules.alpha.rtc.MixScene
import shared.modules.alpha.rtc.PlayerView
import shared.modules.alpha.rtc.RenderMode
import shared.modules.alpha.rtc.TrtcMixRtc
import shared.modules.alpha.track.TagTracker
import app.module.alpha.utils.AlphaFeatureFlags as AlphaSwitch
import app.alpha.utils.AlphaLogger as AppLogger
import app.core.alpha.utils.Toast
import app.core.utils.view.hide
import shared.modules.alpha.utils.setVisibleAnimated
import app.core.utils.view.show
import shared.modules.alpha.widget.RoundOutlineProvider
import android.animation.AnimatorListenerAdapter as AnimatorEndAdapter

class AlphaLiveFloatWindowView @JvmOverloads constructor(
    context: Context?,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attributeSet, defStyle) {

    companion object {
        /**
         * Sizes are converted from dp using the system display metrics, not this view's context.
         * Small mode is a 110x186dp portrait window and large mode a 260x170dp landscape window.
         */
        private val smallHeightPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            186f,
            Resources.getSystem().displayMetrics
        ).toInt()
        private val smallWidthPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            110f,
            Resources.getSystem().displayMetrics
        ).toInt()

        private val largeHeightPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            170f,
            Resources.getSystem().displayMetrics
        ).toInt()
        private val largeWidthPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            260f,
            Resources.getSystem().displayMetrics
        ).toInt()

        /**
         * The 160dp and 250dp values are kept as floats because adjustLayoutForMode divides them
         * to get the player scale and offset.
         */
        private val minFloatSizePx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            160f,
            Resources.getSystem().displayMetrics
        )
        private val maxFloatSizePx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            250f,
            Resources.getSystem().displayMetrics
        )
    }

    /**
     * A null tagData hides the flipper and returns early, so the tag views and a routeUrl from an
     * earlier call are left as they are. Otherwise the list is rebuilt and the tag views are
     * inflated again from it.
     */
    fun setTagView(tagData: TagData?) {
        this.tagData = tagData
        if (tagData == null) {
            findViewById<FrameLayout>(R.id.tagFlipper).apply {
                hide()
            }
            return
        }
        routeUrl = tagData.url
        findViewById<FrameLayout>(R.id.tagFlipper).apply {
            show()
        }

        buildTagList(tagData)
        populateTags()
    }

    private var roomId = 0L

    private var tagData: TagData? = null

    /**
     * Each entry holds a string resource and two asset paths, an image folder and a JSON file,
     * which are passed to AlphaFloatTagView.showTag in list order.
     */
    private var tagList = arrayListOf<Triple<Int, String, String>>()

    /**
     * Every assignment, including one that repeats the current value, runs setMode, which updates
     * both the engine and the icon.
     */
    var mute: Boolean = false
        set(value) {
            field = value
            setMode(value)
        }

    private var routeUrl: String? = null

    private var playBackUrl = ""

    private var playbackCallback: PlaybackController.TickListener? = null

    private lateinit var playerView: PlayerView

    private var shouldResume = true

    private var currentTagIndex = 0

    private var mixRtc: AbsMixRtc? = null

    private var playbackController: PlaybackController? = null

    // Message 11131 advances the tag flipper to the next tag.
    private val messageCallback = { message: Message ->
        if (message.what == 11131) {
            flipTag()
            true
        } else {
            false
        }
    }

    /**
     * Only message 11131 is handled here; every other message returns false so it falls through to
     * the handler's default handling.
     */
    private val handler = Handler(Handler.Callback { messageCallback(it) })

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }

    /**
     * Reached from onFinishInflate, so it runs only when the view is inflated from XML. The engine
     * must exist before the container is set up, and playerView is bound here; startPlayback and
     * adjustLayoutForMode need it to be bound first.
     */
    fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.alpha_layout_live_float_window_content, this)

        initMixRtc()

        findViewById<ImageView>(R.id.closeImage).setOnClickListener {
            tagData?.let { tagData ->
                TagTracker.track(
                    tagData.name,
                    tagData.id,
                    tagData.isLive,
                    tagData.source,
                    tagData.score,
                    tagData.type
                )
            }
            FloatWindowManager.dismiss(true)
        }

        // The same container is looked up three times; setup has to run before defaultView is
        // read.
        findViewById<MixViewContainer>(R.id.mixViewContainer).setup(MixProtocol.RTMP_PLAY, MixRole.AUDIENCE)
        playerView = findViewById<MixViewContainer>(R.id.mixViewContainer).defaultView

        // Tapping the video opens the room before the window is dismissed with false, while the
        // close button dismisses with true.
        findViewById<MixViewContainer>(R.id.mixViewContainer).defaultView.setClickListener {
            openRoom()
            FloatWindowManager.dismiss(false)
        }

        findViewById<ImageView>(R.id.muteImage).setOnClickListener {
            mute = !mute
        }

        findViewById<RelativeLayout>(R.id.floatContentView).apply {
            val radiusPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f,
                Resources.getSystem().displayMetrics
            )
            outlineProvider = RoundOutlineProvider(radiusPx)
            clipToOutline = true
        }
    }

    /**
     * roomId is stored first because playAudienceStream builds its room params from it. Each call
     * in the seek-back branch adds a new tick listener, and release removes only the last one
     * stored in playbackCallback.
     */
    fun startPlayback(roomId: Long, url: String, playBackUrl: String, startTime: Int, backToLiveTime: Int) {
        this.roomId = roomId
        this.playBackUrl = playBackUrl
        mixRtc?.attachPlayer(AppEnv.isTrtcEnabled(), playerView)
        // Seek-back playback runs only while the room is replaying, with positive start and
        // back-to-live times. Otherwise the live url is played directly and any controller state
        // is reset.
        if (AccountHolder.INSTANCE.isMuted() && startTime > 0 && backToLiveTime > 0) {
            // When a seek-back URL is present and the seamless switch is on, that URL is entered
            // as a normal audience stream. Otherwise playStream gets an empty URL, the start
            // offset and false.
            playbackController = TimerManager.INSTANCE.getSecondTimer()

            if (playBackUrl.isNotEmpty() && AlphaSwitch.isSeamlessEnabled()) {
                playAudienceStream(playBackUrl)
            } else {
                mixRtc?.playStream("", startTime, false)
            }

            playbackCallback = object : PlaybackController.TickListener {
                override fun onTick(position: Int) {
                    // This checks for an exact match, so a tick that jumps past backToLiveTime
                    // never returns to live. Clearing the AccountHolder flag before
                    // adjustLayoutForMode matters because that method returns early while the flag
                    // is set.
                    if (position == backToLiveTime) {
                        AccountHolder.INSTANCE.setMuted(false)
                        playAudienceStream(url)
                        adjustLayoutForMode(!DeviceInfo.isLandscape)
                        AppLogger.info("AlphaLiveFloatWindowView", null, "playback: back to live")
                    }
                }
            }

            playbackController?.addCallBack(playbackCallback!!)
            AppLogger.info("AlphaLiveFloatWindowView", null, "playback: start play float window seek back: playBackStartTime = $startTime")
        } else {
            playAudienceStream(url)
            // playbackController may still hold a timer from an earlier seek-back call, so it is
            // reset here even though this branch never assigns one.
            playbackController?.reset()
            AppLogger.info("AlphaLiveFloatWindowView", null, "playback: start play float window: url = $url")
        }
    }

    /**
     * The same params object is used both to enter the room as audience and to join with
     * playerView, so the URL, app id and playback flag must be set before either call.
     */
    private fun playAudienceStream(url: String) {
        MixRtcParams(roomId.toString(), AccountManager.getUserInfo().userid).apply {
            playUrl = url
            appId = AppEnv.appId()
            playback = AppEnv.isTrtcEnabled()
            mixRtc?.enterRoom(this, MixRole.AUDIENCE)
            mixRtc?.joinRoomWithPlayer(this, playerView)
        }
    }

    /**
     * endTime is multiplied by 1000 and compared with the current time in milliseconds. A red
     * packet needs more than 30 s left and a lottery more than 120 s. For example, endTime 60 s
     * from now shows the red packet but hides the lottery.
     */
    fun buildTagList(tagData: TagData) {
        tagList.clear()

        val hasRed = tagData.redPacket.let { redPacket ->
            redPacket != null && redPacket.valid && (redPacket.endTime * 1000 - System.currentTimeMillis()) > 30 * 1000
        }

        val hasLottery = tagData.lottery.let { lottery ->
            lottery != null && lottery.valid && (lottery.endTime * 1000 - System.currentTimeMillis()) > 120 * 1000
        }

        val hasCoupon = tagData.coupon != null

        // When both are shown, the one that ends sooner comes first. Equal end times take the else
        // branch, so the lottery leads.
        if (hasRed && hasLottery) {
            if (tagData.redPacket!!.endTime < tagData.lottery!!.endTime) {
                tagList.add(
                    Triple(
                        R.string.alpha_float_red_packet,
                        "anim/float_red_packet/images",
                        "anim/float_red_packet/data.json"
                    )
                )
                tagList.add(
                    Triple(
                        R.string.alpha_float_lottery,
                        "anim/float_lottery/images",
                        "anim/float_lottery/data.json"
                    )
                )
            } else {
                tagList.add(
                    Triple(
                        R.string.alpha_float_lottery,
                        "anim/float_lottery/images",
                        "anim/float_lottery/data.json"
                    )
                )
                tagList.add(
                    Triple(
                        R.string.alpha_float_red_packet,
                        "anim/float_red_packet/images",
                        "anim/float_red_packet/data.json"
                    )
                )
            }
        } else {
            if (hasRed) {
                tagList.add(
                    Triple(
                        R.string.alpha_float_red_packet,
                        "anim/float_red_packet/images",
                        "anim/float_red_packet/data.json"
                    )
                )
            }
            if (hasLottery) {
                tagList.add(
                    Triple(
                        R.string.alpha_float_lottery,
                        "anim/float_lottery/images",
                        "anim/float_lottery/data.json"
                    )
                )
            }
        }

        // A coupon only needs to be non-null, with no validity or time check, and it is always
        // placed last.
        if (hasCoupon) {
            tagList.add(
                Triple(
                    R.string.alpha_float_coupon,
                    "anim/float_coupon/images",
                    "anim/float_coupon/data.json"
                )
            )
        }
    }

    /**
     * Each view is inflated without attaching and then added to the flipper, so its layoutParams
     * are FrameLayout params that can take a gravity. Only the first view starts visible and only
     * it starts animating; the rest are reached through flipTag.
     */
    fun populateTags() {
        clearTagViews()
        tagList.forEachIndexed { index, triple ->
            LayoutInflater.from(context).inflate(R.layout.alpha_layout_float_tag, this, false).let {
                (it as AlphaFloatTagView).apply {
                    this@AlphaLiveFloatWindowView.findViewById<FrameLayout>(R.id.tagFlipper).addView(this)
                    val params = layoutParams as FrameLayout.LayoutParams
                    params.gravity = Gravity.CENTER_VERTICAL
                    layoutParams = params
                    setOnShakeFinishListener {
                        // With a single tag, no flip message is posted, so that tag stays in place
                        // after its shake.
                        if (tagList.size > 1) {
                            this@AlphaLiveFloatWindowView.handler.sendEmptyMessage(
                                11131
                            )
                        }
                    }
                    setVisibleAnimated(index == 0)
                    showTag(triple.first, triple.second, triple.third)
                }
            }
        }
        (findViewById<FrameLayout>(R.id.tagFlipper).getChildAt(0) as? AlphaFloatTagView)?.playAnimation()
    }

    /**
     * Animations are cancelled before the children are removed. The index reset and the removal of
     * pending 11131 messages keep a later flipTag from stepping through views that no longer
     * exist.
     */
    fun clearTagViews() {
        for (i in 0 until findViewById<FrameLayout>(R.id.tagFlipper).childCount) {
            findViewById<FrameLayout>(R.id.tagFlipper).getChildAt(i).animate().cancel()
        }
        findViewById<FrameLayout>(R.id.tagFlipper).removeAllViews()
        currentTagIndex = 0
        handler.removeMessages(
            11131
        )
    }

    /**
     * Reapplies the current mute value to the engine without going through the setter, so neither
     * the icon nor FloatWindowManager is touched.
     */
    fun refreshMuteState() {
        (mixRtc as? TrtcMixRtc)?.pauseLocalAudio()
        mixRtc?.setAudioMuted("", mute)
    }

    /**
     * Goes through the mute setter, so the icon changes, and unmuting also calls
     * FloatWindowManager.reset.
     */
    fun applyMute(muted: Boolean) {
        (mixRtc as? TrtcMixRtc)?.pauseLocalAudio()
        mute = muted
    }

    /**
     * Mutes only the engine; the mute field and the icon stay unchanged.
     */
    fun muteStream() {
        mixRtc?.setAudioMuted("", true)
    }

    private fun setMode(isMuted: Boolean) {
        if (isMuted) {
            mixRtc?.setAudioMuted("", true)
            findViewById<ImageView>(R.id.muteImage).setImageResource(R.drawable.alpha_ic_volume_mute)
        } else {
            FloatWindowManager.reset()
            mixRtc?.setAudioMuted("", false)
            findViewById<ImageView>(R.id.muteImage).setImageResource(R.drawable.alpha_ic_volume_normal)
        }
    }

    /**
     * The index wraps to the first child. For example, with three children at index 2, outView is
     * child 2 and inView is child 0.
     */
    private fun flipTag() {
        val outView = findViewById<FrameLayout>(R.id.tagFlipper).getChildAt(currentTagIndex)

        if (outView == null) {
            return
        }

        currentTagIndex++
        if (currentTagIndex == findViewById<FrameLayout>(R.id.tagFlipper).childCount) {
            currentTagIndex = 0
        }
        val inView = findViewById<FrameLayout>(R.id.tagFlipper).getChildAt(currentTagIndex)

        if (inView == null) {
            return
        }

        outView.apply {
            visibility = View.VISIBLE
            this.alpha = 1f
            // The outgoing tag fades out and rises 10dp over 333 ms. Its end listener then hides
            // it and parks it at -5dp.
            animate()
                .alpha(0f)
                .translationY(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        -10f,
                        Resources.getSystem().displayMetrics
                    )
                )
                .setDuration(333)
                .setInterpolator(SineInterpolator.getDefault())
                .setListener(FadeOutEndListener(outView))
                .start()
        }

        // The incoming tag starts transparent and 5dp lower, waits 166 ms so it overlaps the
        // fade-out, then settles at 0. Its end listener replays its animation, which keeps the
        // rotation going.
        inView.apply {
            visibility = View.VISIBLE
            this.alpha = 0f
            this.translationY = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                5f,
                Resources.getSystem().displayMetrics
            )
            animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(333)
                .setInterpolator(SineInterpolator.getDefault())
                .setListener(TagAnimEndListener(inView))
                .setStartDelay(166)
                .start()
        }

    }

    /**
     * Guarded so repeated calls keep the first engine. It observes the activity lifecycle only
     * when the context is a FragmentActivity.
     */
    fun initMixRtc() {
        if (mixRtc != null) {
            return
        }

        mixRtc = MixRtcFactory.create(
            context,
            MixProtocol.RTMP_PLAY,
            MixConfig.appContext()
        )
        (context as? FragmentActivity)?.lifecycle?.addObserver(mixRtc!!)
        mixRtc?.setRole(MixRole.AUDIENCE)

        mixRtc?.setListener(object : MixRtcListener {

            override fun onPlayStarted() {
                super.onPlayStarted()
                // shouldResume is set to false here and is never set back to true, so seek-back
                // resumes at most once per view instance. It continues from the controller's
                // count, or 0 when there is no controller.
                if (shouldResume && AccountHolder.INSTANCE.isMuted()) {
                    if (playBackUrl.isNotEmpty()) {
                        mixRtc?.playStream(playBackUrl, playbackController?.count ?: 0, true)
                    }
                    shouldResume = false
                    playbackController?.resume()
                }
            }

            override fun onKickedOut() {
                super.onKickedOut()
                FloatWindowManager.dismiss(true)
            }

            override fun onRenderSizeChanged(
                previousWidth: Int,
                previousHeight: Int,
                width: Int,
                height: Int
            ) {
                super.onRenderSizeChanged(previousWidth, previousHeight, width, height)
                // A render width equal to the root view's width selects large mode; any other
                // width selects small mode.
                adjustLayoutForMode(width != MixConfig.rootView().width)
                AppLogger.log("AlphaLiveFloatWindowView", null, "$previousWidth,$previousHeight,$width,$height")
            }

            override fun onConnectError() {
                super.onConnectError()
                Toast.show(R.string.alpha_error_conn_server)
            }

            // A network error also dismisses the window, while a connect error only shows the
            // toast.
            override fun onNetworkError() {
                super.onNetworkError()
                Toast.show(R.string.alpha_error_conn_server)
                FloatWindowManager.dismiss(true)
            }
        })

        mixRtc?.setScene(MixScene.SCENE_MODE_FLOAT_WINDOW)
    }

    // Small mode fills a portrait window; otherwise the stream is fitted, scaled and shifted into a landscape window.
    fun adjustLayoutForMode(isSmallMode: Boolean) {
        // While the room is replaying, this returns before touching the size, the render mode,
        // the player transform or the width reported to FloatWindowManager.
        if (AccountHolder.INSTANCE.isMuted()) {
            return
        }

        (layoutParams as FrameLayout.LayoutParams).apply {
            width = if (isSmallMode) smallWidthPx else largeWidthPx
            height = if (isSmallMode) smallHeightPx else largeHeightPx
            layoutParams = this
        }

        mixRtc?.setRenderMode(
            if (isSmallMode) RenderMode.RENDER_MODE_FILL else RenderMode.RENDER_MODE_FIT
        )

        if (isSmallMode) {
            playerView.setTranslation(translationY = 0f)
            playerView.setScale(1f, 1f)
        } else {
            // The scale is 250/160 multiplied by 600/340, which is about 2.76.
            val scaleValue = maxFloatSizePx / minFloatSizePx * (600 / 340f)
            // This is the 250dp size stretched by 600/340, about 441dp in pixels. It feeds the
            // vertical shift below, which is half its difference from the 160dp size.
            val transValue = maxFloatSizePx * (600 / 340f)

            playerView.setTranslation(
                translationY = (transValue - minFloatSizePx) / 2
            )
            playerView.setScale(scaleValue, scaleValue)
        }

        // The width reported to the manager matches the width set on this view's layout params.
        FloatWindowManager.updateWidth(if (isSmallMode) smallWidthPx else largeWidthPx)
    }

    /**
     * The layout is reset to small mode while the engine still exists, so the render mode change
     * reaches it before destroy. Passing false keeps the controller running; only its listener is
     * removed.
     */
    fun release(stopPlayback: Boolean) {
        adjustLayoutForMode(true)
        mixRtc?.destroy()
        mixRtc = null
        tagData = null
        if (stopPlayback) {
            playbackController?.reset()
        }
        // Passing null removes every pending message, including queued tag flips.
        handler.removeCallbacksAndMessages(null)
        playbackCallback?.let { playbackController?.removeCallBack(it) }
        playBackUrl = ""
        clearTagViews()
    }

    /**
     * The tracked label comes from the current tag when the index is within tagList, and is empty
     * otherwise. A routeUrl is used once and then cleared, so a later tap falls back to the room
     * deep link built from roomId.
     */
    private fun openRoom() {
        context?.let {
            tagData?.let { tagData ->
                TagTracker.track(
                    tagData.name,
                    tagData.id,
                    tagData.isLive,
                    tagData.source,
                    tagData.score,
                    tagData.type,
                    if (tagList.size > currentTagIndex) context.getString(tagList[currentTagIndex].first) else ""
                )
            }

            val url = routeUrl
            if (url != null) {
                Routers.build(url).open(context)
                routeUrl = null
            } else {
                Routers.build(Pages.buildUrl("xhsdiscover://live_audience", "room_id" to roomId)).open(context)
            }
        }
    }


    /**
     * Ends a fade-out by hiding the view and setting it to -5dp, the offset it has when flipTag
     * brings it back in.
     */
    class FadeOutEndListener(private val target: View?) : AnimatorEndAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            target?.hide()
            target?.translationY = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                -5f,
                Resources.getSystem().displayMetrics
            )
        }
    }

    /**
     * When a tag finishes sliding in, this restarts its own animation, which leads to the next
     * shake and the next flip.
     */
    class TagAnimEndListener(private val target: View?) : AnimatorEndAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            (target as? AlphaFloatTagView)?.playAnimation()
        }
    }
}
