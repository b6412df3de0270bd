/*
 * Keeps the restricted-mode flag in private shared preferences, reached through the application
 * that XYUtilsCenter holds, so XYUtilsCenter.init must run first.
 */
package com.lorvodex.restrict.mode

import android.content.Context
import com.lorvodex.utils.XYUtilsCenter

/** The app's restricted (young users') mode, a switch the user sets; the live room hides paid parts in it. */
object RestrictModeHelper {
    /**
     * Fetched anew on each use; getApp throws IllegalStateException before init.
     */
    private val prefs
        get() = XYUtilsCenter.getApp().getSharedPreferences("restrict_mode", Context.MODE_PRIVATE)

    /**
     * False until setRestricted has stored a value.
     */
    @JvmStatic
    fun isRestricted(): Boolean = prefs.getBoolean("restricted", false)

    @JvmStatic
    fun setRestricted(restricted: Boolean) = prefs.edit().putBoolean("restricted", restricted).apply()
}
