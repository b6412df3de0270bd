/*
 * An InputFilter.LengthFilter that also notifies when input is cut.
 */
package lib.common.alpha.utils

import android.text.InputFilter
import android.text.Spanned

/** Keeps input to maxLength characters and calls onLimit whenever input is cut. */
class LengthLimitFilter(maxLength: Int, private val onLimit: () -> Unit) : InputFilter.LengthFilter(maxLength) {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        val result = super.filter(source, start, end, dest, dstart, dend)
        // LengthFilter returns null when it keeps the input whole. With max 5, "abcd" present and
        // "xy" typed, it returns "x", so onLimit runs; a "" result when nothing fits also runs it.
        if (result != null) {
            onLimit()
        }
        return result
    }
}
