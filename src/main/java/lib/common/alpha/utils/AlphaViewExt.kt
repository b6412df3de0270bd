/*
 * Small helpers for hiding a view, a delayed action tied to a dialog, and a click listener that
 * drops quick repeat taps.
 */
package lib.common.alpha.utils

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.View

fun View.hideView() {
    // GONE also frees the view's layout space.
    visibility = View.GONE
}

/** Runs action on the main thread after delayMillis, unless the dialog has been closed by then. */
fun Dialog.runDelayed(delayMillis: Long, action: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({
        // Checked when the delay ends, not when the action is posted, and the post cannot be
        // cancelled.
        if (isShowing) {
            action()
        }
    }, delayMillis)
}

/** A click listener that ignores a second tap within 300 ms of the last one handled. */
fun View.setClickAction(action: (View) -> Unit) {
    // Kept per listener in the closure, so the first tap always passes. With taps at 1000, 1200
    // and 1300 ms, only the first and third run.
    var lastClick = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClick >= 300) {
            lastClick = now
            action(it)
        }
    }
}
