/*
 * Sends one of two float window events through LiveTrack, chosen by whether a tag text is given.
 */
package shared.modules.alpha.track

import app.core.live.track.LiveTrack

/**
 * Tracking of the float window's taps: closing it (no tag text), or opening its room from it with
 * the text of the tag then shown.
 */
object TagTracker {
    /**
     * A null tagText, the default, selects the close event; the tag pair is still sent and holds
     * null.
     */
    fun track(name: String, id: String, isLive: Boolean, source: String, score: Double, type: String, tagText: String? = null) =
        LiveTrack.send(
            if (tagText == null) "live_float_window_close" else "live_float_window_click",
            "name" to name, "id" to id, "is_live" to isLive, "source" to source, "score" to score, "type" to type, "tag" to tagText
        )
}
