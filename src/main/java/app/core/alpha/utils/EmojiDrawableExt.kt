/*
 * Places the drawable at the start edge, which is mirrored in right-to-left layouts, and clears
 * any top, end or bottom drawable.
 */
package app.core.alpha.utils

import android.widget.TextView

/** Puts the emoji icon before the text, at its own size. */
fun TextView.setEmojiCompatDrawable(drawableRes: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
}
