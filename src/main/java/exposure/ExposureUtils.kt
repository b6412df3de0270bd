/*
 * Measures how much of a view the window shows: isVisible compares the rectangle from
 * getGlobalVisibleRect with the view's full size along one axis. The five-argument forms take a
 * bit mask, in the shape of Kotlin's default-argument bridges, and pass through to that check.
 */
package exposure

import android.graphics.Rect
import android.view.View

/**
 * Whether a view is shown on screen enough to count as seen. isVisible, isViewVisible and
 * isExposed are one check under the names that the callers use.
 */
object ExposureUtils {

    /**
     * True when the view is attached, shown, and at least [ratio] of its height (of its width
     * when [horizontal]) is inside the visible part of the window.
     */
    @JvmStatic
    @JvmOverloads
    fun isVisible(view: View, ratio: Float = 0.5f, horizontal: Boolean = false): Boolean {
        // A view that is hidden, by itself or by an ancestor, or not attached to a window is never
        // counted.
        if (!view.isShown || view.windowToken == null) return false
        val size = if (horizontal) view.width else view.height
        // Zero size leaves nothing to measure; without this line, 0 >= 0 * ratio would count an
        // empty view as seen.
        if (size <= 0) return false
        val rect = Rect()
        if (!view.getGlobalVisibleRect(rect)) return false
        val seen = if (horizontal) rect.width() else rect.height()
        // A view 200 px tall with 120 px on screen passes at ratio 0.5 (120 >= 100) and fails at
        // 0.75 (120 < 150).
        return seen >= size * ratio
    }

    /** The call that leaves [ratio] and [horizontal] to their defaults when bits 1 and 2 of [defaults] are set. */
    @JvmStatic
    fun isVisible(view: View, ratio: Float, horizontal: Boolean, defaults: Int, marker: Any?): Boolean =
        isVisible(view, if (defaults and 2 != 0) 0.5f else ratio, if (defaults and 4 != 0) false else horizontal)

    @JvmStatic
    @JvmOverloads
    fun isViewVisible(view: View, ratio: Float = 0.5f, horizontal: Boolean = false): Boolean =
        isVisible(view, ratio, horizontal)

    @JvmStatic
    fun isViewVisible(view: View, ratio: Float, horizontal: Boolean, defaults: Int, marker: Any?): Boolean =
        isVisible(view, ratio, horizontal, defaults, marker)

    @JvmStatic
    @JvmOverloads
    fun isExposed(view: View, ratio: Float = 0.5f, horizontal: Boolean = false): Boolean =
        isVisible(view, ratio, horizontal)
}
