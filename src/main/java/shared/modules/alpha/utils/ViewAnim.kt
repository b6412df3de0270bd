/*
 * Runs a 200 ms alpha fade on any View.
 */
package shared.modules.alpha.utils

import android.view.View

/** Fades the view in (shown) or out (then gone). */
fun View.setVisibleAnimated(visible: Boolean) {
    // Cancelling first stops a running fade-out's end action from hiding the view after a fade-in,
    // because cancelled animations skip end actions.
    animate().cancel()
    if (visible) {
        alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(200).start()
    } else {
        animate().alpha(0f).setDuration(200).withEndAction { visibility = View.GONE }.start()
    }
}
