/*
 * Only schedules a new measure and redraw for the next frame.
 */
package app.core.theme.res

import android.widget.TextView

/** Lays the text out again after its paint (e.g. the typeface) was changed directly. */
fun TextView.applyEmojiCompat() {
    requestLayout()
    invalidate()
}
