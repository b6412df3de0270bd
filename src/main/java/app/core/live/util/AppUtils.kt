/*
 * Memory-only flag that onGiftSent moves to true for good; a process restart clears it.
 */
package app.core.live.util

/** App-wide live state kept outside a room: whether the viewer has sent a gift in this run of the app. */
object AppUtils {
    var hasSentGift = false
        private set

    fun onGiftSent() {
        hasSentGift = true
    }
}
