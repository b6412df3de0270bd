/*
 * Reads the "source" extra from the top activity's intent, so a missing activity, intent or extra
 * yields an empty string.
 */
package lib.common.track

import com.lorvodex.utils.XYUtilsCenter

/** The tracking source of the screen in front: the "source" extra it was opened with, or "" when none. */
object TrackHelper {
    fun getPageSource(): String = XYUtilsCenter.topActivity()?.intent?.getStringExtra("source") ?: ""
}
