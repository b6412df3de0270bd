/*
 * Shows a full-screen splash-style ad inside a fragment that is given a SplashAd through its
 * arguments. finishAd ends the ad and tells the registered AdFinishListener, at most once. The
 * presenter, loaded in onActivityCreated, calls back through the TrackHelper methods to pick video
 * or image content, the skip button, the detail button and the countdown, and the fragment draws
 * these into a shared ViewStub and its fixed views. Content becoming ready (video PREPARED or the
 * image set) starts the presenter's countdown: each tick updates the skip label, and zero ends the
 * ad. Skips and clicks overwrite pageEndReason, which the tracker receives in onDestroy, while
 * soundOn holds the mute state shared by the mute button, the volume keys and the video.
 */
package com.lorvodex.advert.intersitial.ui

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.core.ads.config.AdsConfig
import com.core.ads.interstitial.bean.SloganButtonSize
import app.ad.touch.SplashAdPresenterImpl as InterstitialPresenter
import app.ad.touch.SplashAdTracker as InterstitialTracker
import com.core.ads.interstitial.ui.SkipButtonPositioner
import app.ad.touch.SplashAdView as TrackHelper
import app.ad.log.AppLogger
import com.core.ads.music.MusicPlayHelper
import com.core.ads.record.AdsLogicConfig
import com.core.ads.util.ImageTintUtils
import ad.splash.util.StartupTimer
import com.core.ads.video.AdVideoView
import app.core.storage.kv.KeyValueStore as KvStorage
import com.core.network.freeflow.utils.ShortVideoFreeFlowUtils
import app.modules.capture.screenshot.listener.ScreenshotListener
import app.modules.capture.screenshot.listener.ScreenshotManager
import lib.core.utils.screen.ScreenUtils
import app.core.utils.view.hide
import app.core.utils.view.clicks as observeClicks
import app.core.utils.view.show
import app.core.utils.view.showIf
import app.modules.theme.font.FontUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.uber.autodispose.autoDispose
import com.lorvodex.ads.R
import com.lorvodex.advert.intersitial.bean.SplashAd
import com.lorvodex.advert.intersitial.bean.SplashAdsClickButtonLayout
import com.lorvodex.advert.intersitial.bean.SplashAdsSkipButtonLayout
import com.lorvodex.advert.widget.InterstitialVideoView
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.widgets.XYImageView
import com.lorvodex.xhstheme.arch.BaseFragment

import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.ads_interstitial_view.*

import app.track.event.model.AdEndType as PageEndReason

/**
 * Acts as the presenter's view: the TrackHelper overrides below only forward to the fragment's own
 * public methods, so both entry points drive the same UI.
 */
class RedInterstitialAdView : BaseFragment(), TrackHelper {

    /**
     * Bound in onViewCreated; the slogan-bar and skip-layout methods rely on that having happened,
     * since lateinit properties throw if read earlier.
     */
    private lateinit var mBottomSloganView: View
    private lateinit var mSkipLayoutView: FrameLayout

    private var rootView: View? = null
    private var muteButton: ImageView? = null
    private var countDownView: TextView? = null
    /**
     * Holds either the video or the image layout; showVideo and showImage each inflate it only
     * while their own view is still null.
     */
    private var contentStub: ViewStub? = null

    // 声音开关
    private var soundOn = false

    private var videoView: InterstitialVideoView? = null
    private var imageView: XYImageView? = null
    private var buttonContainer: View? = null
    private var audioManager: AudioManager? = null
    private var skipTitle: String? = null
    private val adController = InterstitialPresenter(this)
    private val adInteractionHelper = InterstitialTracker()
    /**
     * Set on the first PREPARED status, so the countdown starts once; until then applySoundState
     * only leaves soundOn changed and does not touch the player.
     */
    private var videoReady = false
    /**
     * Makes the impression timing split and report happen once even if RENDER_START is delivered
     * again.
     */
    private var impressionSent = false
    private var screenshotListener: ScreenshotListener? = null

    private var adListener: AdFinishListener? = null
    /**
     * Stays at the wait-end value unless a skip or a click overwrites it; whatever value it holds
     * last is reported in onDestroy.
     */
    private var pageEndReason = PageEndReason.page_end_by_wait_end

    /**
     * Latch checked by finishAd, onCountDown, the skip click and onAdClick, so nothing runs again
     * after the ad ends.
     */
    private var finished: Boolean = false
    /**
     * Stays -1 until the first countdown tick, so a click before any tick records -1 as the
     * remaining time.
     */
    private var remainingSeconds: Int = -1

    /**
     * Error consumers for the click subscriptions; the container, skip and mute handlers pass the
     * throwable to AppLogger.
     */
    object ContainerClickErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            AppLogger.logError(t)
        }
    }

    object SkipButtonErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            AppLogger.logError(t)
        }
    }

    object MuteButtonErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            AppLogger.logError(t)
        }
    }

    object DetailButtonErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Startup timing split; the impression split and reportTimings in showVideo/showImage
        // close the measurement.
        StartupTimer.INSTANCE.addSplit("view_create")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept so onVolumeKey can read the music stream volume.
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so the root element's layout_ attributes in the XML are not
        // applied.
        return inflater.inflate(R.layout.ads_interstitial_view, null, false)
    }

    /**
     * Runs after onViewCreated, so the skip layout, slogan bar and content stub are already bound
     * when the presenter's callbacks reach them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val ads = arguments?.getParcelable<SplashAd>(PARA_ADS)
        if (ads != null) {
            adInteractionHelper.setSplashAd(ads)
            adController.loadAd(this, ads)
            adController.updateView()
            // Background music is started only for media type 1 with music control enabled; the
            // application context is used, and onDestroy releases the player.
            if (ads.mediaType == 1) {
                if (AdsConfig.isMusicControlEnabled()) {
                    //开启音乐播放控制
                    context?.applicationContext?.let { application ->
                        MusicPlayHelper.play(ads.musicInfo, application, ads.trackId)
                    }
                }
            }
        } else {
            //参数错误
            finishAd(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reports the final end reason; the countdown is stopped here as well, even when finishAd
        // already stopped it.
        adInteractionHelper.onPageEnd(pageEndReason)
        videoView?.onDestroy()
        adController.stopCountdown()
        MusicPlayHelper.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        mSkipLayoutView = view.findViewById(R.id.skip_layout)!!
        mBottomSloganView = view.findViewById(R.id.ads_bottom_bar)!!
        // Sizes the slogan bar before any layout code reads its height.
        updateBottomSloganHeight()
        contentStub = view.findViewById<ViewStub>(R.id.content_stub)

        val touchMask = view.findViewById<View>(R.id.touch_mask)!!
        // Every touch goes to the tracker; returning false leaves the event unconsumed, so normal
        // click handling still happens.
        touchMask.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                adInteractionHelper.onTouchEvent(v, event)
                return false
            }
        })
        // A click anywhere on the ad container counts as a non-button click; autoDispose(this)
        // ties the subscription to the fragment lifecycle.
        ads_container.observeClicks().autoDispose(this)
                .subscribe(Consumer<Unit> { onAdClick(false) }, ContainerClickErrorHandler)
    }

    override fun onResume() {
        super.onResume()
        videoView?.onResume()
        // A new screenshot listener is registered on each resume and stored, so onPause can remove
        // that same instance.
        ScreenshotManager.addListener(object : ScreenshotListener {
            override fun onImageSaved(activity: Activity, imagePath: String) {

            }

            override fun onScreenshotTaken(uri: Uri) {
                adInteractionHelper.onScreenshot()
            }
        }.also { screenshotListener = it })
    }

    override fun onPause() {
        super.onPause()
        videoView?.onPause()
        screenshotListener?.let { ScreenshotManager.removeListener(it) }
    }

    override fun onStart() {
        super.onStart()
        videoView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        videoView?.onStop()
    }

    private fun isFinished(): Boolean {
        return finished
    }

    override fun finishSplash(success: Boolean) = finishAd(success)

    override fun updateCountdown(remainingSecond: Int) = onCountDown(remainingSecond)

    override fun setSkipButton(layoutType: Int, layout: SplashAdsSkipButtonLayout?) = showSkipButton(layoutType, layout)

    override fun showButtons(needShow: Boolean, skipButtonStyleType: Int, text: String?, splashButtonStyleLayoutData: SplashAdsClickButtonLayout?) =
            showButton(needShow, skipButtonStyleType, text, splashButtonStyleLayoutData)

    override fun setSkipVisible(visible: Boolean) {
        mSkipLayoutView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** A full-screen video ad (show mode 1) covers the logo and the slogan bar. */
    override fun setVideoEnabled(enable: Boolean) {
        setLogoVisible(!enable)
        setBottomSloganVisible(!enable)
    }

    /**
     * finished is set before stopping the countdown and notifying, so any later call (video
     * COMPLETE after a skip, a zero tick after a click) returns here; byUser is true only from
     * openAdClickUrl.
     */
    fun finishAd(byUser: Boolean) {
        if (isFinished()) {
            return
        }
        finished = true
        adController.stopCountdown()
        adListener?.onFinish(byUser)
    }

    /**
     * Each tick shows the skip layout; a positive time renders as title, space, seconds (3 gives
     * "<skipTitle> 3"), and zero or below reports the ad end and finishes with the wait-end
     * reason.
     */
    fun onCountDown(time: Int) {
        remainingSeconds = time
        mSkipLayoutView.show()
        if (time > 0) {
            val sb = StringBuilder().append(skipTitle).append(" ").append(time)
            countDownView?.text = sb.toString()
        } else {
            if (!isFinished()) {
                adInteractionHelper.onAdsEnd()
                finishAd(false)
            }
        }
    }

    override fun showVideo(uri: String) {
        // The stub is inflated with the video layout only on the first call; later calls reuse the
        // same player.
        val stub = contentStub ?: return
        if (videoView == null) {
            stub.setLayoutResource(R.layout.ads_widget_splash_video)
            videoView = stub.inflate() as InterstitialVideoView
            videoView?.onCreate()
        }

        // A repeated PREPARED or RENDER_START returns from onStatusChanged before the log line, so
        // only the first of each is logged.
        val listener = object : AdVideoView.StatusListener {
            override fun onStatusChanged(video: AdVideoView, status: AdVideoView.Status) {
                when (status) {
                    AdVideoView.Status.INITIALIZED -> {
                        videoView?.setVolume(soundOn)
                    }
                    AdVideoView.Status.PREPARED -> {
                        if (videoReady) {
                            return
                        }
                        videoReady = true
                        adInteractionHelper.onSplashShown()
                        adController.startCountdown()
                    }
                    AdVideoView.Status.RENDER_START -> {
                        if (impressionSent) {
                            return
                        }
                        impressionSent = true
                        StartupTimer.INSTANCE.addSplit("impression")
                        StartupTimer.INSTANCE.reportTimings()
                    }
                    AdVideoView.Status.COMPLETE -> {
                        // Playback completion ends the ad without changing pageEndReason, so it is
                        // reported as a wait end.
                        finishAd(false)
                    }
                    else -> {
                    }
                }
                AppLogger.logTagged("InterstitialAds", "video status $status, position ${video.currentPosition}")
            }
        }
        // Volume is applied now and again on INITIALIZED, so the player follows soundOn whichever
        // comes first.
        videoView?.setVolume(soundOn)
        updateSoundIcon(soundOn)
        videoView?.setVideoStatusListener(listener)
        videoView?.loadUrl(uri)
        // The preload hint is shown only when the network is not free-flow.
        splash_top_wifi_preload_tv.showIf(!ShortVideoFreeFlowUtils.isFreeFlow())
        AppLogger.log("start render video")
    }

    /**
     * Images have no sound, so the mute button is hidden; a load failure ends the ad, and the
     * final image both marks the ad shown and starts the countdown.
     */
    override fun showImage(uri: String) {
        val stub = contentStub ?: return
        if (imageView == null) {
            stub.setLayoutResource(R.layout.ads_widget_splash_image)
            imageView = stub.inflate() as XYImageView
        }
        splash_top_wifi_preload_tv.hide()
        muteButton?.hide()
        val imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri))
        // Decoding targets the screen width and height, with 2500 as the maximum bitmap size.
        val resizeOption = ResizeOptions(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(), 2500.0f)
        imageRequestBuilder.setResizeOptions(resizeOption)
        val request = imageRequestBuilder.build()

        val listener = object : BaseControllerListener<ImageInfo>() {
            override fun onFailure(id: String?, throwable: Throwable?) {
                super.onFailure(id, throwable)
                finishAd(false)
                AppLogger.logError(throwable)
            }

            override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                super.onFinalImageSet(id, imageInfo, animatable)
                adInteractionHelper.onSplashShown()
                adController.startCountdown()
                AppLogger.log("render image success")
                StartupTimer.INSTANCE.addSplit("impression")
                StartupTimer.INSTANCE.reportTimings()
            }
        }
        imageView?.let { view ->
            val controller = Fresco.newDraweeControllerBuilder()
                    .setAutoPlayAnimations(true)
                    .setCallerContext(uri)
                    .setImageRequest(request)
                    .setControllerListener(listener)
                    .build()
            view.controller = controller
        }
        AppLogger.log("start render image")
    }

    fun setLogoVisible(visible: Boolean) {
        splash_top_left_logo?.let { view ->
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    fun setBottomSloganVisible(visible: Boolean) {
        mBottomSloganView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setAdListener(listener: AdFinishListener) {
        adListener = listener
    }

    /**
     * Styles 0, 1 and 2 pick their own layouts, and any other value uses the sound skip-ads
     * layout. Bit 2 picks the title, so style 3 gives the sound layout with the skip-ads title and
     * style 1 the plain skip title.
     */
    fun showSkipButton(style: Int, rect: SplashAdsSkipButtonLayout?) {
        val layoutId = when (style) {
            0 -> R.layout.ads_widget_skip_normal
            1 -> R.layout.ads_widget_skip_normal_sound
            2 -> R.layout.ads_widget_skip_ads_normal
            else -> R.layout.ads_widget_skip_ads_sound
        }
        // Clearing first lets a repeated call replace the previous skip button.
        mSkipLayoutView.removeAllViews()
        // With a non-null root, inflate attaches the layout and returns the root itself, so
        // contentView is mSkipLayoutView: lookups search the whole skip frame and the skip click
        // below covers it.
        val contentView = LayoutInflater.from(context).inflate(layoutId, mSkipLayoutView)

        // 静音按钮
        muteButton = contentView.findViewById(R.id.splash_switch_mute)
        muteButton?.let {
            it.observeClicks().autoDispose(this)
                    .subscribe(Consumer<Unit> {
                        // A toggle before the video is prepared changes soundOn and tracking only;
                        // the icon and volume follow once applySoundState passes its videoReady
                        // check.
                        soundOn = !soundOn
                        adInteractionHelper.onVideoMuteChanged(soundOn)
                        applySoundState()
                    }, MuteButtonErrorHandler)
        }
        updateSoundIcon(soundOn)

        // 倒计时文案
        countDownView = contentView.findViewById(R.id.splash_count_down_view)
        // 跳过按钮点击事件
        contentView.observeClicks().autoDispose(this)
                .subscribe(Consumer<Unit> {
                    // Skips after the ad has finished are ignored; otherwise the reason becomes
                    // skip before finishAd, so onDestroy reports it.
                    if (!isFinished()) {
                        pageEndReason = PageEndReason.page_end_by_skip_ads
                        adInteractionHelper.onSkip()
                        finishAd(false)
                    }
                }, SkipButtonErrorHandler)

        if (rect != null) {
            positionSkipButton(rect, contentView)
        }

        val titleRes = if ((style and 2) == 2) {
            R.string.ads_splash_skip_ads_title
        } else {
            R.string.ads_splash_skip_title
        }
        skipTitle = context?.getString(titleRes)
    }

    /**
     * 设置跳过按钮的位置
     */
    private fun positionSkipButton(params: SplashAdsSkipButtonLayout, view: View) {
        val rect = Rect()
        rect.left = params.marginLeft
        rect.top = params.marginTop
        rect.right = params.marginRight
        rect.bottom = params.marginBottom
        val bgView = ads_container
        SkipButtonPositioner(rect, bgView, view)
                .layout()
    }

    /**
     * Style 2 gives a translucent white background and style 3 an opaque white one, both with gray
     * text and arrow; every other style gets a translucent black background with white arrow and
     * text.
     */
    fun showButton(show: Boolean, style: Int, clickTitle: String?, sloganButtonParams: SplashAdsClickButtonLayout?) {
        if (!show) {
            buttonContainer?.visibility = View.GONE
            return
        }
        rootView?.let { root ->
            val detailButtonContainer = root.findViewById<View>(R.id.ads_button_container)!!
            detailButtonContainer.visibility = View.VISIBLE

            val buttonIcon: Int
            val buttonTextColor: Int
            val buttonBackground: Int
            when (style) {
                2 -> {
                    // 白底透明
                    buttonBackground = R.drawable.ads_bg_round_detail_white_translucency
                    buttonIcon = R.color.xhsTheme_colorGrayLevel1
                    buttonTextColor = R.color.xhsTheme_colorGrayLevel1
                }
                3 -> {
                    buttonBackground = R.drawable.ads_bg_round_detail_white
                    buttonIcon = R.color.xhsTheme_colorGrayLevel1
                    buttonTextColor = R.color.xhsTheme_colorGrayLevel1
                }
                else -> {
                    // style 0 1 全部为黑底透明
                    buttonBackground = R.drawable.ads_bg_round_detail_black_translucency
                    buttonIcon = R.color.xhsTheme_colorWhite
                    buttonTextColor = R.color.xhsTheme_colorWhitePatch1
                }
            }
            detailButtonContainer.setBackgroundResource(buttonBackground)

            detailButtonContainer.findViewById<ImageView>(R.id.detail_arrow)!!.let {
                ImageTintUtils.setTintedImage(it, R.drawable.arrow_right_center_m, resources.getColor(buttonIcon))
            }

            detailButtonContainer.findViewById<TextView>(R.id.detail_text)!!.let {
                // The advertiser's title is used only when isShortText accepts it; otherwise the
                // default detail text is shown.
                if (isShortText(clickTitle)) {
                    it.text = clickTitle
                } else {
                    it.setText(R.string.ads_splash_see_detail)
                }
                it.setTextColor(resources.getColor(buttonTextColor))
                FontUtils.applyFont(it)

                detailButtonContainer.observeClicks().autoDispose(this)
                        .subscribe(Consumer<Unit> { onAdClick(true) }, DetailButtonErrorHandler)
                // The size helper gets the text actually shown, so the default text is measured
                // when the title was rejected.
                val calculateSloganButtonSize = SloganButtonSize(sloganButtonParams, it.text.toString())
                it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, calculateSloganButtonSize.textSize())
                // Posted so it runs after layout, when isShown reflects the slogan bar and
                // buttonContainer has been assigned below.
                detailButtonContainer.post {
                    val button = buttonContainer ?: return@post
                    val height: Float
                    val bottomPaddingRate = if (mBottomSloganView.isShown) {
                        height = ScreenUtils.getScreenHeight().toFloat()
                        calculateSloganButtonSize.bottomRateWithSlogan()
                    } else {
                        height = ScreenUtils.getScreenHeight().toFloat()
                        calculateSloganButtonSize.bottomRateWithoutSlogan()
                    }

                    // The cast requires the button's parent to use FrameLayout.LayoutParams.
                    val layout = button.layoutParams as FrameLayout.LayoutParams
                    // Bottom margin is screen height times the helper's rate, e.g. 2000 px × 0.1
                    // gives 200 px; the rate depends on whether the slogan bar is visible.
                    layout.bottomMargin = (height * bottomPaddingRate).toInt()
                    layout.width = calculateSloganButtonSize.width()
                    layout.height = calculateSloganButtonSize.height()
                    button.layoutParams = layout
                }
            }
            buttonContainer = detailButtonContainer
        }
    }

    /**
     * @return true if the weighted length of the text is between 4 and 6.
     */
    private fun isShortText(text: String?): Boolean {
        return if (text.isNullOrEmpty()) {
            false
        } else {
            // CJK characters weigh 1 and all others 0.5: "查看详情" weighs 4 and passes, "Learn more"
            // (10 characters) weighs 5 and passes, and "看详情" weighs 3 and fails.
            var length = 0f
            for (i in 0 until text.length) {
                val char = text[i]
                length += if (char.isChineseChar()) {
                    1f
                } else {
                    0.5f
                }
            }
            length in 4f..6f
        }
    }

    /**
     * Clicks after finish are ignored. With an empty resource URI the click is recorded and
     * tracked, but the ad keeps running.
     */
    private fun onAdClick(clickFromClickButton: Boolean) {
        if (isFinished()) {
            return
        }
        arguments?.getParcelable<SplashAd>(PARA_ADS)?.let { ad ->
            AdsLogicConfig.recordAdsClick(remainingSeconds, ad.duration.toInt())
        }
        pageEndReason = PageEndReason.page_end_by_click_ads
        adInteractionHelper.onClick(clickFromClickButton)
        val url = adController.getResourceUri()
        if (!TextUtils.isEmpty(url)) {
            openAdClickUrl(url)
        }
    }

    /**
     * The track id is passed to the routed page as adsTrackId, a flag is stored for the one URL
     * prefix, and the ad then ends with byUser true.
     */
    private fun openAdClickUrl(url: String) {
        AppLogger.log("on ads click url=$url")
        val args = Routers.build(url)
        val trackId = arguments?.getParcelable<SplashAd>(PARA_ADS)?.trackId
        args.withString("adsTrackId", trackId).open(activity)

        if (url.startsWith("xhsdiscover://swan")) {
            KvStorage.getDefault().putBoolean("swan_from_splash", true)
        }
        finishAd(true)
    }

    private fun updateSoundIcon(enable: Boolean) {
        val iconRes = if (enable) R.drawable.sound_on_b else R.drawable.sound_off_b
        muteButton?.let {
            val color = resources.getColor(R.color.xhsTheme_colorWhite)
            ImageTintUtils.setTintedImage(it, iconRes, color)
        }
    }

    /**
     * Before the video is prepared only soundOn changes; showVideo and the INITIALIZED status
     * apply it to the player later.
     */
    private fun applySoundState() {
        if (!videoReady) {
            return
        }
        videoView?.setVolume(soundOn)
        updateSoundIcon(soundOn)
    }

    private fun updateBottomSloganHeight() {
        val layoutParams = mBottomSloganView.layoutParams
        layoutParams.height = calculateSloganHeight()
        mBottomSloganView.layoutParams = layoutParams
    }

    /**
     * For example, a 2340 px tall screen gives a 234 px bar.
     */
    private fun calculateSloganHeight(): Int {
        // 占屏幕10%的高度
        return (ScreenUtils.getScreenHeight() * 0.1).toInt()
    }

    /**
     * Besides CJK ideographs, CJK symbols, general punctuation and halfwidth/fullwidth forms also
     * count, so a fullwidth comma weighs 1 in isShortText.
     */
    fun Char.isChineseChar(): Boolean {
        val block = Character.UnicodeBlock.of(this)
        return (block === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block === Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                || block === Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block === Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || block === Character.UnicodeBlock.GENERAL_PUNCTUATION)
    }

    /**
     * @return true 表示方法被消费, false 方法会继续传递下去
     */
    fun onVolumeKey(keyCode: Int, event: KeyEvent?): Boolean {
        // Volume down mutes only when sound is on and the music stream already reads 0; volume up
        // unmutes. Every branch returns false, so the system still handles the key.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (soundOn && audioManager != null) {
                if (audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                    soundOn = false
                    applySoundState()
                    return false
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (!soundOn) {
                soundOn = true
                applySoundState()
            }
        }
        return false
    }

    /**
     * 广告Fragment关闭的监听
     */
    interface AdFinishListener {
        /**
         * 当AdFragment播放结束时
         *
         * @param isUserClick 是否因点击广告而结束
         */
        fun onFinish(isUserClick: Boolean)
    }

    companion object {
        /**
         * Argument key written by newInstance and read back in onActivityCreated, onAdClick and
         * openAdClickUrl.
         */
        const val PARA_ADS = "arg_splash_ads"

        /**
         * 传入开屏广告数据，以实例化本fragment
         */
        fun newInstance(ad: SplashAd): RedInterstitialAdView {
            return RedInterstitialAdView().also { fragment ->
                fragment.arguments = Bundle().also { args ->
                    args.putParcelable(PARA_ADS, ad)
                }
            }
        }
    }
}
