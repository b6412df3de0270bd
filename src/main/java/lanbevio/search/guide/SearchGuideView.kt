/*
 * Shows a hint popup below a search toolbar, made of a small arrow above a tip label; it bounces
 * vertically while visible and opens the search page when tapped. The view builds its own children
 * in init and is the content of a PopupWindow that is created lazily on first use. show anchors
 * the window to the toolbar, starts the bounce and schedules an automatic dismissal after 3
 * seconds that also runs hideCallback. Any dismissal of the window ends the bounce through the
 * dismiss listener.
 */
package lanbevio.search.guide

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.lorvodex.lanbevio.R.drawable
import com.lorvodex.lanbevio.widgets.searchbar.SearchToolBar
import com.lorvodex.xhstheme.R.color
import app.modules.uikit.click.ClickBinder
import app.share.theme.color.ColorUtils

@SuppressLint("ViewConstructor")
class SearchGuideView(context: Context, private val searchToolBar: SearchToolBar, val hideCallback: () -> Unit) : LinearLayout(context) {

    /**
     * Created on first access, so calling dismissIfShowing before show builds the window only to
     * find it hidden.
     */
    private val containerWindow by lazy {
        PopupWindow(context).apply {
            contentView = this@SearchGuideView
            height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200f, Resources.getSystem().displayMetrics).toInt()
            width = ViewGroup.LayoutParams.MATCH_PARENT
            setBackgroundDrawable(ColorDrawable(0))
            animationStyle = 0
            // Outside touches are reported, but the interceptor consumes ACTION_OUTSIDE, so
            // tapping elsewhere does not close the popup; it goes away through the timer in show
            // or through dismissIfShowing.
            isOutsideTouchable = true
            isFocusable = false
            setTouchInterceptor(OutsideTouchListener)
            // Ending the animator snaps the view back to the translationY it had when the bounce
            // began.
            setOnDismissListener { bounceAnimator?.end() }
        }
    }

    /**
     * Holds the running bounce so that a restart or a dismissal can end it; null until the first
     * bounce starts.
     */
    private var bounceAnimator: ValueAnimator? = null

    /**
     * Returns true only for ACTION_OUTSIDE; every other event returns false and reaches the popup
     * content as usual.
     */
    private object OutsideTouchListener: View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            if (event?.action == MotionEvent.ACTION_OUTSIDE) {
                return true
            }
            return false
        }
    }

    init {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        val iconView = ImageView(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics).toInt()).apply {
                // MarginLayoutParams has no gravity, so this centers the children of this layout
                gravity = Gravity.CENTER_HORIZONTAL
                // This margin is in raw pixels, unlike the dp sizes around it.
                topMargin = 10
            }
            background = ColorUtils.getDrawable(context, com.lorvodex.lanbevio.R.drawable.lanbevio_icon_search_guide_top_arrow)
        }
        val tipView = TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER_HORIZONTAL }
            setPadding(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, Resources.getSystem().displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9f, Resources.getSystem().displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, Resources.getSystem().displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9f, Resources.getSystem().displayMetrics).toInt())
            background = ColorUtils.getDrawable(context, drawable.lanbevio_bg_search_guide_tip)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            setTextColor(ColorUtils.getColor(context, color.xhsTheme_colorWhite))
            text = "点击搜索更多内容"
        }
        addView(iconView)
        addView(tipView)
        // A tap anywhere on the guide, arrow or label, opens the search page.
        ClickBinder.clicks(this) {
            searchToolBar.openSearchPage()
        }
    }

    fun show() {
        // The negative y offset of 7dp lifts the popup so its top overlaps the bottom edge of the
        // toolbar by that amount.
        containerWindow.showAsDropDown(searchToolBar, 0, -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, Resources.getSystem().displayMetrics).toInt())
        startBounceAnimation()
        postDelayed({
                        // The automatic hide runs only while the context is an Activity that is
                        // neither finishing nor destroyed; otherwise neither the dismissal nor
                        // hideCallback happens.
                        if (context != null && context is Activity && !(context as Activity).isFinishing && !(context as Activity).isDestroyed) {
                            containerWindow.dismiss()
                            hideCallback.invoke()
                        }
        }, 3000)
    }

    fun dismissIfShowing() {
        if (containerWindow.isShowing) {
            containerWindow.dismiss()
        }
    }

    /**
     * Keyframes 0, 1, 0, -1, 0 scaled by 10 move the view +10px, then back, then -10px, relative
     * to the translationY captured at start. Each cycle takes 1000ms; it repeats until the guide is
     * dismissed or the bounce is started again, which end it back at that translationY.
     */
    fun startBounceAnimation() {
        // Ending the previous run first restores its base translationY, so the value captured next
        // is not a mid-bounce offset and repeated starts do not drift.
        bounceAnimator?.end()
        val startY = translationY
        val animator = ValueAnimator.ofFloat(0f, 1f, 0f, -1f, 0f)
        bounceAnimator = animator
        animator.duration = 1000
        animator.repeatCount = ValueAnimator.INFINITE
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            // When the animated value reaches -1, a view that started at translationY 0 sits at
            // -10 px, and at 1 it sits at 10 px.
            translationY = startY + 10f * value
        }
        animator.start()
    }
}
