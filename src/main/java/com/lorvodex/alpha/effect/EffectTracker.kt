/*
 * Each call sends one LiveTrack event (start, complete or error) with the effect's kind and path.
 * The error event also carries the code and the message.
 */
package com.lorvodex.alpha.effect

import app.core.live.track.LiveTrack

/**
 * Tracking of the room's full-screen effects: gift videos (isGift true, with the file's path) and
 * the lucky draw's opening animation (isGift false).
 */
object EffectTracker {
    @JvmStatic
    fun trackStart(isGift: Boolean, path: String?) =
        LiveTrack.send("effect_start", "kind" to kind(isGift), "path" to path)

    @JvmStatic
    fun trackComplete(isGift: Boolean, path: String?) =
        LiveTrack.send("effect_complete", "kind" to kind(isGift), "path" to path)

    @JvmStatic
    fun trackError(isGift: Boolean, path: String?, errorCode: Int, message: String) =
        LiveTrack.send("effect_error", "kind" to kind(isGift), "path" to path, "error_code" to errorCode, "message" to message)

    /**
     * Gift effects are tagged gift, and every other effect is tagged lottery.
     */
    private fun kind(isGift: Boolean) = if (isGift) "gift" else "lottery"
}
