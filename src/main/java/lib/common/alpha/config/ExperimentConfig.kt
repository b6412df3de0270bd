/*
 * Reads the remote value on every call; the default of 0 means no flags are set.
 */
package lib.common.alpha.config

import app.share.config.ConfigManager

/** Experiment flags of the RTC engine (hardware encoding and the like), as one bit set. */
object ExperimentConfig {
    fun rtcOptions(): Int = ConfigManager.getConfig().getValue("android_alpha_rtc_options", Int::class.javaObjectType, 0)
}
