/*
 * Shows a note's advert banner text and colors it with the presenter's banner color, either at
 * once or through an entrance animation. applyVisibility parses the color first. On resume it
 * resets the text view to a white background with navy text, then starts the animator that
 * SplashAdConfig selects: a color fade, or a height expansion followed by a text fade-in. Both
 * animations finish in setFinishViewState, which leaves the banner color behind white text and a
 * white arrow. When not resuming, that end state is applied directly.
 */
package com.lorvodex.advert.notedetail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.core.view.animation.PathInterpolatorCompat

import app.advert.config.SplashAdConfig
import app.ad.tracker.AdTrackerPresenter
import app.share.theme.color.ColorUtils
import com.lorvodex.ads.R
import proto.track.ads.common.AdsType

class ImageNoteAdvertBannerView : AdvertBannerView {

    /**
     * These four theme colors are the fade's endpoints: the background goes from white to the
     * banner color and the text from navy to white.
     */
    private fun getTargetTextColor() = ColorUtils.getColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorWhite)

    private fun getDefaultBackgroundColor() = ColorUtils.getColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorNaviBlue)

    private fun getOriginBackgroundColor() = ColorUtils.getColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorWhite)

    private fun getOriginTextColor() = ColorUtils.getColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorNaviBlue)

    /**
     * Keyed by view resource id and never cleared, so each child is found once for this view's
     * lifetime.
     */
    private var views = hashMapOf<Int, View>()

    // Looks a child view up once and keeps it for later calls.
    private fun findCachedView(resId: Int) = views.getOrPut(resId) { findViewById<View>(resId) }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, styleAttr: Int) : super(context, attrs, styleAttr)

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, styleAttr: Int, styleRes: Int) : super(context, attrs, styleAttr, styleRes)

    /**
     * Reports this banner's tracking events under the note-feed URL-link ad type.
     */
    override fun createTracker(): AdTrackerPresenter = AdTrackerPresenter(this,
            AdsType.ADS_TYPE_NOTE_FEED_URL_LINK)

    override fun applyVisibility(isResume: Boolean) {
        (findCachedView(R.id.adBannerTextView) as TextView).run {
            // The title is set on every call, whichever color path follows.
            text = mPresenter.viewTitle
            // A color string that cannot be parsed falls back to the theme's navy blue instead
            // of aborting the banner setup.
            val color = try {
                Color.parseColor(mPresenter.getBannerColor())
            } catch (e: RuntimeException) {
                getDefaultBackgroundColor()
            }
            if (isResume) {
                // Resetting first makes the animation start from the origin look, even if an
                // earlier call left the banner in its finished colors.
                resetViewState()
                createEntranceAnimator(color).start()
            } else {
                setFinishViewState(color)
            }
        }
    }

    // The configured style decides between expanding the banner and fading its colors.
    fun createEntranceAnimator(color: Int): Animator {
        return if (SplashAdConfig.isSecondJumpStyleThree()) {
            createHeightAnimator(color)
        } else {
            createColorAnimator(color)
        }
    }

    /**
     * Fades the text view's background from white to the banner color and its text from navy to
     * white together over 300 ms, after the configured delay.
     */
    fun createColorAnimator(color: Int): Animator {
        val bannerColorAnimator = ObjectAnimator.ofInt(
                findCachedView(R.id.adBannerTextView) as TextView,
                "backgroundColor",
                getOriginBackgroundColor(),
                color
        ).apply {
            // ArgbEvaluator blends each color channel separately; the default int evaluator would
            // step through the packed integer and pass through unrelated colors.
            setEvaluator(ArgbEvaluator())
        }
        val bannerTextColorAnimator = ObjectAnimator.ofInt(
                findCachedView(R.id.adBannerTextView) as TextView,
                "textColor",
                getOriginTextColor(),
                getTargetTextColor()
        ).apply {
            setEvaluator(ArgbEvaluator())
        }
        return AnimatorSet().apply {
            playTogether(bannerColorAnimator, bannerTextColorAnimator)
            duration = 300
            startDelay = SplashAdConfig.getSecondJumpDelay()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    // The finished state also swaps in the white arrow icon, which the two color
                    // animators do not touch; onAnimationEnd runs after a cancel too, so the
                    // banner still ends fully styled.
                    setFinishViewState(color)
                }
            })
        }
    }

    fun createHeightAnimator(color: Int): Animator {
        // The final look is applied before measuring, so the height being revealed matches what is
        // shown once the animation ends.
        setFinishViewState(color)
        // A spec of 0 is UNSPECIFIED, so measuredHeight becomes the banner's natural content
        // height, unconstrained by the parent.
        measure(0, 0)
        val measuredHeight = measuredHeight
        // This needs layout params to exist, so the view must already be added to a parent; the
        // height is then collapsed to 0 before the animation starts.
        layoutParams.height = 0
        requestLayout()
        (findCachedView(R.id.adBannerTextView) as TextView).visibility = View.INVISIBLE
        val heightAnimator = ValueAnimator.ofInt(0, measuredHeight).apply {
            addUpdateListener {
                // Each frame writes the new height and requests a layout, so the parent reflows as
                // the banner expands.
                layoutParams.height = animatedValue as Int
                requestLayout()
            }
            duration = 200
            interpolator = PathInterpolatorCompat.create(0.25f, 0.1f, 0.25f, 0.1f)
        }
        val alphaAnimator = ObjectAnimator.ofFloat(
                findCachedView(R.id.adBannerTextView) as TextView,
                "alpha",
                0.0f,
                1.0f
        ).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator?) {
                    super.onAnimationStart(animation)
                    (findCachedView(R.id.adBannerTextView) as TextView).visibility = View.VISIBLE
                }
            })
            duration = 400
            interpolator = PathInterpolatorCompat.create(0.25f, 0.1f, 0.25f, 0.1f)
        }
        return AnimatorSet().apply {
            // Sequence timing: 1000 ms delay, 200 ms growth, then a 400 ms text fade, about 1600
            // ms from start() to full opacity.
            playSequentially(heightAnimator, alphaAnimator)
            startDelay = 1000
        }
    }

    /**
     * The end look: banner color background, white text and a white right arrow.
     */
    private fun setFinishViewState(color: Int) {
        (findCachedView(R.id.adBannerTextView) as TextView).run {
            setBackgroundColor(color)
            setTextColor(Color.WHITE)
            setCompoundDrawablesWithIntrinsicBounds(null, null,
                    resources.getDrawable(R.drawable.ads_ic_right_white_arrow), null)
        }
    }

    /**
     * The start look: white background, navy text and a blue right arrow, matching the fade's
     * start colors.
     */
    fun resetViewState() {
        (findCachedView(R.id.adBannerTextView) as TextView).run {
            setBackgroundColor(getOriginBackgroundColor())
            setTextColor(getOriginTextColor())
            setCompoundDrawablesWithIntrinsicBounds(null, null,
                    resources.getDrawable(R.drawable.ads_ic_right_blue_arrow), null)
        }
    }

    override fun getLayout(): Int = R.layout.ads_widget_image_note_advert_banner
}
