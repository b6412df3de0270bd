/*
 * Checks attachment when the delay ends rather than when posting, so a view detached in between
 * skips the action.
 */
package app.modules.alpha.utils

import android.view.View

/** Runs action on the view's thread after delayMillis, unless the view has left the window by then. */
fun View.runDelayed(delayMillis: Long, action: () -> Unit) {
    postDelayed({ if (isAttachedToWindow) action() }, delayMillis)
}
