/*
 * Stateless formatting functions for live screens, plus one mutable counter kept on the shared
 * object.
 */
package app.core.live.utils

import java.util.Locale

/**
 * Text of the live screens' numbers and names: counts in 万 (ten thousands) above 9999, rates as
 * percentages, a remaining time as h:mm:ss, and which characters count as wide in a fans club name.
 */
object FansTextFormatter {
    /** Seconds of a room's playback watched, recorded when the float window takes the room over. */
    var viewedSeconds: Long = 0

    /** 9999 gives "9999", 12345 gives "1.2万", 20000 gives "2万". */
    fun formatCount(count: Long): String {
        // Negative counts fall in this branch too, so -5 stays "-5" without a 万 suffix.
        if (count < 10000) {
            return count.toString()
        }
        val tenThousands = String.format(Locale.US, "%.1f", count / 10000.0)
        // Only a trailing ".0" is cut: 15000 gives "1.5万", and 123456789 gives "12345.7万" with no
        // larger unit.
        return tenThousands.removeSuffix(".0") + "万"
    }

    /**
     * Widens to Long, so Int and Long counts format the same.
     */
    fun formatCount(count: Int): String = formatCount(count.toLong())

    /** 0.125 gives "12.5%", 0.1 gives "10%". */
    fun formatRate(rate: Float): String =
        String.format(Locale.US, "%.1f", rate * 100).removeSuffix(".0") + "%"

    /** The time from now to end (both in milliseconds) as h:mm:ss; a past end gives "0:00:00". */
    fun formatRemainingTime(now: Long, end: Long): String {
        // Integer division truncates: 3723500 ms is 3723 s, "1:02:03"; hours have no cap, so 90000
        // s gives "25:00:00".
        val seconds = ((end - now) / 1000).coerceAtLeast(0)
        return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    /** CJK ideographs, kana, hangul and full-width forms are wide. */
    @JvmStatic
    fun isWideChar(c: Char): Boolean {
        // c is one UTF-16 unit, so a character beyond the Basic Multilingual Plane arrives as two
        // surrogates, each outside these ranges.
        val code = c.code
        return code in 0x2E80..0x9FFF || code in 0xAC00..0xD7AF || code in 0xF900..0xFAFF || code in 0xFF00..0xFFEF
    }
}
