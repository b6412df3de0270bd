/*
 * Turns a remaining time in seconds into a clock string for count-downs.
 */
package lib.shared.alpha.util

import java.util.Locale

/** Formats a count-down in seconds as mm:ss, or h:mm:ss from an hour on. */
object CountDownFormatter {
    @JvmField
    val instance: CountDownFormatter = this

    fun format(seconds: Long): String {
        // Negative input shows as 00:00.
        val s = if (seconds < 0) 0 else seconds
        // 3725 gives 1:02:05 and 125 gives 02:05; hours are not padded.
        return if (s >= 3600) String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
        else String.format(Locale.US, "%02d:%02d", s / 60, s % 60)
    }
}
