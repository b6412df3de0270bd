/*
 * Reads orientation and width from the system Resources on every access, so the values follow
 * rotation.
 */
package shared.modules.alpha.device.screen

import android.content.res.Configuration
import android.content.res.Resources

/** The device's screen: whether it is held landscape, and its width in pixels. */
object DeviceInfo {
    val isLandscape: Boolean
        get() = Resources.getSystem().configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Width in pixels for the current orientation, so it changes when the device rotates.
     */
    fun width(): Int = Resources.getSystem().displayMetrics.widthPixels
}
