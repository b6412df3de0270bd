/*
 * Reads whether a navigation bar is present and how tall it is from Android system resources, each
 * looked up by name at call time.
 */
package lib.common.widgets.utils.device

import android.content.Context
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.ViewConfiguration

/** The device's on-screen navigation bar. */
object TrackHelper {
    fun hasNavigationBar(context: Context): Boolean {
        val id = context.resources.getIdentifier("config_showNavigationBar", "bool", "android")
        if (id > 0) {
            return context.resources.getBoolean(id)
        }
        // When the system flag is missing, a bar is assumed only if the device has neither a
        // hardware menu key nor a back key.
        return !ViewConfiguration.get(context).hasPermanentMenuKey() && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
    }

    fun getNavigationBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // Does not consult hasNavigationBar: the system dimen is returned even when no bar shows,
        // and 0 only when the dimen is missing.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
