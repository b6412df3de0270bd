/*
 * View extensions that show a view, test whether it is visible, and widen its touch area by
 * per-side dp converted to pixels.
 */
package lib.common.utils.view

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import app.ad.touch.TouchAreaExpander

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.isViewVisible(): Boolean = visibility == View.VISIBLE

/**
 * Widens the view's touch area by the given dp on each side (top, right and bottom default to
 * left), plus extra dp on every side, through a TouchDelegate on its parent.
 */
fun View.expandTouchArea(left: Float, top: Float = left, right: Float = left, bottom: Float = left, extra: Float = 0f) {
    // Without a View parent, nothing happens.
    val parentView = parent as? View ?: return
    val metrics = resources.displayMetrics
    // extra is added to every side before conversion, and the result is truncated: left 10 and
    // extra 4 at density 2.625 give 36.75, so 36 px.
    fun px(dp: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp + extra, metrics).toInt()
    TouchAreaExpander(Rect(px(left), px(top), px(right), px(bottom)), parentView, this).expandTouchArea()
}
