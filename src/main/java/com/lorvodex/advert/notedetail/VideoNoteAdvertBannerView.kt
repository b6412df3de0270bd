/*
 * Shows a video note's advert banner and tints its shaped background with the presenter's banner
 * color. On the first resume, applyVisibility fills the background GradientDrawable with a default
 * color and fades it to the banner color after a 3 s delay. Later calls and non-resume calls set
 * the color directly. An unparseable color, or a background that is not a GradientDrawable,
 * restores the default background resource instead. The running fade is kept so repeated resumes
 * do not restart it, and detaching cancels it.
 */
package com.lorvodex.advert.notedetail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.TextView

import app.ad.tracker.AdTrackerPresenter
import com.lorvodex.ads.R
import proto.track.ads.common.AdsType

class VideoNoteAdvertBannerView : AdvertBannerView {

    private var views = hashMapOf<Int, View>()

    // Looks a child view up once and keeps it for later calls.
    private fun findCachedView(resId: Int) = views.getOrPut(resId) { findViewById<View>(resId) }

    /**
     * Holds the most recent fade so a second resume can see that it is still running and detach
     * can cancel it.
     */
    private var runningAnimator: Animator? = null

    /**
     * Once true it is never reset, so every later resume applies the color directly instead of
     * animating.
     */
    private var finished: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, styleAttr: Int) : super(context, attrs, styleAttr)

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, styleAttr: Int, styleRes: Int) : super(context, attrs, styleAttr, styleRes)

    override fun createTracker(): AdTrackerPresenter = AdTrackerPresenter(this,
            AdsType.ADS_TYPE_VIDEO_FEED_URL_LINK)

    override fun onInit() {
        // The drawable resource set here is the background that applyVisibility expects to tint.
        setBackgroundResource(R.drawable.ads_bg_video_note_advert_banner)
    }

    override fun applyVisibility(isResume: Boolean) {
        (findCachedView(R.id.adBannerTextView) as TextView).run {
            text = mPresenter.viewTitle
        }
        val color = try {
            Color.parseColor(mPresenter.getBannerColor())
        } catch (e: RuntimeException) {
            resetBackground()
            // After restoring the default background there is no color to apply, so the method
            // stops here.
            return
        }
        if (background is GradientDrawable) {
            val drawable = background as GradientDrawable
            // The color fade runs only once; afterwards the target color is applied directly.
            if (isResume && !finished) {
                // A fade already in progress is left alone, so it is not restarted from the
                // default color.
                if (runningAnimator?.isRunning == true) return
                // The default color is painted right away so the banner shows it during the 3 s
                // start delay, not a leftover tint.
                drawable.setColor(
                        resources.getColor(R.color.ads_video_feed_default_ad_bg))
                runningAnimator = makeBackgroundAnimator(color, drawable)
                runningAnimator?.start()
            } else {
                applyBackgroundColor(color, drawable)
            }
        } else {
            resetBackground()
        }
    }

    fun resetBackground() {
        setBackgroundResource(R.drawable.ads_bg_video_note_advert_banner)
        (findCachedView(R.id.adBannerTextView) as TextView).run {
            // The title is written again here after the background is restored.
            text = mPresenter.viewTitle
        }
    }

    fun applyBackgroundColor(color: Int, drawable: GradientDrawable) {
        drawable.setColor(color)
    }

    fun makeBackgroundAnimator(color: Int, drawable: GradientDrawable) =
            createBackgroundAnimator(color, drawable)

    fun createBackgroundAnimator(color: Int, drawable: GradientDrawable): Animator {
        val startColor = resources.getColor(R.color.ads_video_feed_default_ad_bg)
        // ofObject with ArgbEvaluator produces Int color values, which ColorUpdateListener casts
        // and applies to the drawable each frame.
        return ValueAnimator.ofObject(ArgbEvaluator(), startColor, color).apply {
            addUpdateListener(ColorUpdateListener(drawable))
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    // This also runs when the fade is cancelled, for example on detach, so a
                    // cancelled fade still counts as done.
                    finished = true
                }
            })
            duration = 300
            startDelay = 3000
            interpolator = AccelerateInterpolator()
        }
    }

    override fun getLayout(): Int = R.layout.ads_widget_video_note_advert_banner

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a fade whose 3000 ms delay or 300 ms run outlasts the view's attachment.
        runningAnimator?.cancel()
    }
}
