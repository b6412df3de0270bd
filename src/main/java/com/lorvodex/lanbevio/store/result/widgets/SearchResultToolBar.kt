/*
 * Search-result toolbar that inflates its own layout, turns taps on its text, back, arrange and
 * delete views into ResultListener callbacks, and animates the width of the input container when
 * the result page changes. Views are found through findViewCached, which keeps a map from view id
 * to view. The two width fields start at -1 and are filled on the first animated page change,
 * after layout. The shrink and expand animators then move the container between its full width and
 * that width minus 42dp.
 */
package com.lorvodex.lanbevio.store.result.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lorvodex.lanbevio.R
import search.model.SearchPages
import app.core.utils.common.FeatureToggle
import app.share.theme.color.ColorUtils
import app.core.theme.DarkModeUtils
import app.core.theme.DebugHelper
import app.modules.uikit.click.ClickBinder

class SearchResultToolBar : FrameLayout {

    /**
     * Full laid-out width of the input container in pixels; -1 means it has not been measured yet,
     * and onResultPositionChanged uses that value to decide whether to measure first.
     */
    private var containerWidth = -1
    /**
     * Container width minus 42dp. For example, at density 3 a 300px container gives 300 - 126 =
     * 174px, so shrinking runs 300 down to 174 and expanding runs 174 up to 300.
     */
    private var collapsedWidth = -1

    private val expandAnimator: ValueAnimator
    private val shrinkAnimator: ValueAnimator
    /**
     * Once true, taps on the arrange icon are ignored. Only updateArrangeIcons sets it, and
     * nothing in this class sets it back to false.
     */
    private var doubleArrangeSelected = false

    var resultListener: ResultListener? = null

    /**
     * Created lazily by findViewCached on its first call.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * 42dp in pixels, using the system display metrics. It is the end value of both animators.
     */
    private val cancelBtnWidth: Float

    constructor(context: Context) : super(context) {
        //  像素转换
        cancelBtnWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42f, Resources.getSystem().displayMetrics)
        // Narrows the input container by the animated width
        shrinkAnimator = cancelBtnValueAnimator().apply {
            addUpdateListener {
                (findViewCached(R.id.mSearchResultToolBarEtContainer) as FrameLayout).layoutParams =
                        LinearLayout.LayoutParams(containerWidth - (it.animatedValue as Float).toInt(),
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, Resources.getSystem().displayMetrics).toInt())
            }
        }
        // Widens the input container by the animated width
        expandAnimator = cancelBtnValueAnimator().apply {
            addUpdateListener {
                (findViewCached(R.id.mSearchResultToolBarEtContainer) as FrameLayout).layoutParams =
                        LinearLayout.LayoutParams(collapsedWidth + (it.animatedValue as Float).toInt(),
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, Resources.getSystem().displayMetrics).toInt())
            }
        }
        // The animators are built before this call, but their update listeners look up the
        // container only while running, so the order of these steps is not forced by them.
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        //  像素转换
        cancelBtnWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42f, Resources.getSystem().displayMetrics)
        // Narrows the input container by the animated width
        shrinkAnimator = cancelBtnValueAnimator().apply {
            addUpdateListener {
                (findViewCached(R.id.mSearchResultToolBarEtContainer) as FrameLayout).layoutParams =
                        LinearLayout.LayoutParams(containerWidth - (it.animatedValue as Float).toInt(),
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, Resources.getSystem().displayMetrics).toInt())
            }
        }
        // Widens the input container by the animated width
        expandAnimator = cancelBtnValueAnimator().apply {
            addUpdateListener {
                (findViewCached(R.id.mSearchResultToolBarEtContainer) as FrameLayout).layoutParams =
                        LinearLayout.LayoutParams(collapsedWidth + (it.animatedValue as Float).toInt(),
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, Resources.getSystem().displayMetrics).toInt())
            }
        }
        initViews()
    }

    private fun cancelBtnValueAnimator(): ValueAnimator {
        // Animates from 0 to 42dp over 200 ms. Each width listener turns the animated value into
        // the container width, with the height fixed at 30dp.
        val animator = ValueAnimator.ofFloat(0f, cancelBtnWidth)
        animator.duration = 200
        return animator
    }

    /**
     * A null entry counts as a miss, so an id that findViewById could not resolve is looked up
     * again on the next call instead of returning a cached null.
     */
    fun findViewCached(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        } else {
            val cachedView = viewCache!![viewId]
            if (cachedView != null) return cachedView
        }
        val resultView = findViewById<View>(viewId)
        viewCache!![viewId] = resultView
        return resultView
    }

    /**
     * The layout is inflated into this view first, because every lookup below depends on its
     * children.
     */
    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.lanbevio_view_search_result_tool_bar, this)
        ClickBinder.click(findViewCached(R.id.mSearchResultToolBarTv) as TextView) {
            resultListener?.onSearchRequested(currentInputText, requestFocus = true, fromDeleteClick = false)
        }
        ClickBinder.click(findViewCached(R.id.mSearchResultToolBarBackIv) as ImageView) {
            resultListener?.onBackClicked()
        }
        // The long-press debug entry on the back icon is attached only when the debug toggle is
        // on.
        if (FeatureToggle.isDebugEnabled()) {
            (findViewCached(R.id.mSearchResultToolBarBackIv) as ImageView).setOnLongClickListener(BackIconLongClickListener)
        }
        ClickBinder.click(findViewCached(R.id.mSearchResultToolBarIvGoodsChangeArrange) as ImageView) {
            if (doubleArrangeSelected) {
                return@click
            }
            resultListener?.onGoodsArrangeClicked()
        }
        // Clears the text, then reports the now empty trimmed text with fromDeleteClick set to
        // true.
        ClickBinder.click(findViewCached(R.id.mSearchResultToolBarDelete) as ImageView) {
            (findViewCached(R.id.mSearchResultToolBarTv) as TextView).setText("")
            resultListener?.onSearchRequested(currentInputText, requestFocus = true, fromDeleteClick = true)
        }
    }

    /**
     * Does nothing when needAnimator is false. When the width is still unknown, post defers the
     * measurement until after layout so that the width read is the real one.
     */
    fun onResultPositionChanged(position: Int, needAnimator: Boolean) {
        if (needAnimator) {
            if (containerWidth == -1) {
                // Measure the container once it has been laid out, then animate
                post {
                    containerWidth = (findViewCached(R.id.mSearchResultToolBarEtContainer) as FrameLayout).width
                    // The derived width is fixed from this first measurement; later calls reuse
                    // both values and do not measure again.
                    collapsedWidth = containerWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42f, Resources.getSystem().displayMetrics).toInt()
                    startWidthAnimation(position)
                }
            } else {
                startWidthAnimation(position)
            }
        }
    }

    /**
     * The drawable chosen from onSingleArrangement is the one set on the icon at the end. Each
     * icon comes in a light-mode or dark-mode variant depending on DarkModeUtils.
     */
    fun updateArrangeIcons(needDoubleArrangeIcon: Boolean, onSingleArrangement: Boolean, isNightMode: Boolean) {
        if (needDoubleArrangeIcon) {
            if (DarkModeUtils.isLightMode(context)) {
                (findViewCached(R.id.mSearchResultToolBarIvGoodsChangeArrange) as ImageView)
                        .setImageResource(R.drawable.lanbevio_icon_goods_double_arrange_enable)
            } else {
                (findViewCached(R.id.mSearchResultToolBarIvGoodsChangeArrange) as ImageView)
                        .setImageResource(R.drawable.lanbevio_icon_goods_double_arrange_enable_darkmode)
            }
            doubleArrangeSelected = true
        }
        val defaultIcon: Drawable?
        if (onSingleArrangement) {
            if (DarkModeUtils.isLightMode(context)) {
                defaultIcon = ColorUtils.getDrawable(context, R.drawable.lanbevio_icon_goods_single_arrangement)
            } else {
                defaultIcon = ColorUtils.getDrawable(context, R.drawable.lanbevio_icon_goods_single_arrangement_darkmode)
            }
        } else {
            if (DarkModeUtils.isLightMode(context)) {
                defaultIcon = ColorUtils.getDrawable(context, R.drawable.lanbevio_icon_goods_double_arrange_enable)
            } else {
                defaultIcon = ColorUtils.getDrawable(context, R.drawable.lanbevio_icon_goods_double_arrange_enable_darkmode)
            }
        }
        // The tint is applied only in light mode, with the lighter grey when isNightMode is true.
        // In dark mode the icon keeps its own colours.
        defaultIcon?.let {
            if (DarkModeUtils.isLightMode(context)) {
                it.setColorFilter(Color.parseColor(if (isNightMode) "#cccccc" else "#999999"), PorterDuff.Mode.SRC_IN)
            }
        }
        (findViewCached(R.id.mSearchResultToolBarIvGoodsChangeArrange) as ImageView).setImageDrawable(defaultIcon)
    }

    private fun startWidthAnimation(position: Int) {
        val selectedAnimator: ValueAnimator
        (findViewCached(R.id.mSearchResultToolBarEtContainer) as FrameLayout).setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // The goods page gets the narrow container; any other position gets the full width.
        if (position == SearchPages.RESULT_GOODS_POS) {
            shrinkAnimator.start()
            selectedAnimator = shrinkAnimator
        } else {
            expandAnimator.start()
            selectedAnimator = expandAnimator
        }
        // The hardware layer set above lasts only for the run and is removed when the animation
        // ends. Each call adds another end listener to the chosen animator.
        selectedAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                super.onAnimationEnd(animator)
                (findViewCached(R.id.mSearchResultToolBarEtContainer) as FrameLayout).setLayerType(View.LAYER_TYPE_NONE, null)
            }
        })
    }

    val currentInputText: String
        get() {
            // Leading and trailing whitespace is trimmed, so input made only of spaces is reported
            // as an empty string.
            val searchText = (findViewCached(R.id.mSearchResultToolBarTv) as TextView).text.toString().trim()
            return searchText
        }

    fun setSearchText(text: String) {
        (findViewCached(R.id.mSearchResultToolBarTv) as TextView).setText(text)
    }

    /**
     * Callbacks for the owner of the toolbar. requestFocus is always true from this class, and
     * fromDeleteClick tells a clear apart from a plain tap on the text.
     */
    interface ResultListener {
        fun onSearchRequested(searchText: String, requestFocus: Boolean, fromDeleteClick: Boolean)
        fun onBackClicked()
        fun onGoodsArrangeClicked()
    }

    private object BackIconLongClickListener : View.OnLongClickListener {
        override fun onLongClick(v: View): Boolean {
            DebugHelper.getInstance()?.open()
            // Returning true consumes the long press, so it is not handled as a click as well. The
            // helper is opened only when getInstance returns non-null.
            return true
        }
    }
}
