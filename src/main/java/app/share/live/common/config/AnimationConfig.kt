/*
 * Reduced motion holds only when the global animator duration scale is exactly 0; a missing
 * setting reads as 1, so motion stays on.
 */
package app.share.live.common.config

import android.provider.Settings
import com.lorvodex.utils.XYUtilsCenter

/** The device's animation setting: with animations turned off, the live room's docks don't slide. */
object AnimationConfig {
    @JvmStatic
    fun isReducedMotion(): Boolean =
            Settings.Global.getFloat(XYUtilsCenter.getApp().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) == 0f
}
