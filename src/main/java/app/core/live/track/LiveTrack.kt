/*
 * Builds a fresh TrackEventBuilder on every call, so no state carries from one event to the next.
 */
package app.core.live.track

import app.track.event.model.TrackEventBuilder

/**
 * Sends one live-room tracking event: the "event" part names the action, the "live_target" part
 * holds the given fields (null ones left out). The live trackers send every event through here.
 */
internal object LiveTrack {
    fun send(action: String, vararg fields: Pair<String, Any?>) {
        TrackEventBuilder()
            .withEvent { putField("action", action) }
            .withLiveTarget {
                for ((name, value) in fields) {
                    // A null value leaves the field out entirely; fields keep the order they were
                    // passed in.
                    if (value != null) putField(name, value)
                }
            }
            .track()
    }
}
