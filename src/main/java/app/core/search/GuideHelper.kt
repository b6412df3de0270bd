/*
 * Two booleans in one private preferences file decide whether the guide may show; markGuideShown
 * and runSearchGuideStatus write them, and canShowSearchGuide reads both.
 */
package app.core.search

import android.content.Context
import android.content.SharedPreferences
import com.lorvodex.utils.XYUtilsCenter

/**
 * The search bar's guide bubble ("tap to search more"): it shows once, and never after the bar has
 * been used to open the search. Both marks are kept in the app's preferences.
 */
object GuideHelper {
    private const val PREFS = "search_guide"
    private const val KEY_SHOWN = "guide_shown"
    private const val KEY_SEARCHED = "search_used"

    private fun prefs(): SharedPreferences? =
        XYUtilsCenter.getApp()?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun canShowSearchGuide(): Boolean {
        // Without an app instance the guide never shows and the writers below do nothing.
        val prefs = prefs() ?: return false
        return !prefs.getBoolean(KEY_SHOWN, false) && !prefs.getBoolean(KEY_SEARCHED, false)
    }

    fun markGuideShown() {
        prefs()?.edit()?.putBoolean(KEY_SHOWN, true)?.apply()
    }

    /** Records whether the bar has been used to search (true: the guide is no longer needed). */
    fun runSearchGuideStatus(searched: Boolean) {
        // false clears the mark, letting a never-shown guide appear again; apply updates memory at
        // once and disk later.
        prefs()?.edit()?.putBoolean(KEY_SEARCHED, searched)?.apply()
    }
}
