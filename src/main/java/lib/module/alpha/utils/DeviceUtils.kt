/*
 * Guesses whether the screen has a notch from the system's status bar height.
 */
package lib.module.alpha.utils

import android.content.res.Resources

/** What the live screens need to know about the device's screen. */
object DeviceUtils {

    /**
     * A fringe (notched) screen: the system gives the status bar more height than the 24dp of a
     * plain one, to clear the cutout.
     */
    @JvmStatic
    fun isFringeDevice(): Boolean {
        val res = Resources.getSystem()
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        if (id <= 0) return false
        // At density 3 the threshold is 72.5 px, so an 84 px status bar counts as fringe. A
        // missing dimension (id 0) answers false.
        return res.getDimensionPixelSize(id) > 24 * res.displayMetrics.density + 0.5f
    }
}
