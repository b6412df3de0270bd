/*
 * Shows or hides a view with a 200 ms alpha animation, or posts a fade-in to the view's queue.
 */
package lib.app.alpha.ext

import android.view.View

private const val FADE_DURATION = 200L

/** Fades the view in (visible) or out (then gone). */
fun View.fadeVisibility(visible: Boolean) {
    // A cancelled animation skips its end action, so a pending fade-out can no longer set GONE on
    // a view that is being shown again.
    animate().cancel()
    if (visible) {
        if (visibility != View.VISIBLE) {
            alpha = 0f
            visibility = View.VISIBLE
        }
        animate().alpha(1f).setDuration(FADE_DURATION).start()
    } else if (visibility == View.VISIBLE) {
        animate().alpha(0f).setDuration(FADE_DURATION).withEndAction {
            visibility = View.GONE
            alpha = 1f
        }.start()
    }
}

/** Fades the view in after the running layout pass. */
fun View.fadeVisibilityDelayed() {
    post { fadeVisibility(true) }
}
