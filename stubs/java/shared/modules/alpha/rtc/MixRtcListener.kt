/*
 * Stand-in for the mixing RTC engine's player events (the engine can't be had here): what the
 * engine reports to a viewer's player. Every event is optional to hear.
 */
package shared.modules.alpha.rtc

interface MixRtcListener {
    /** The first frame of the stream is shown. */
    fun onPlayStarted() {}

    /** The viewer was removed from the room. */
    fun onKickedOut() {}

    /** The video's rendered size changed, in pixels. */
    fun onRenderSizeChanged(previousWidth: Int, previousHeight: Int, width: Int, height: Int) {}

    /** The engine could not connect to the stream's server. */
    fun onConnectError() {}

    /** The network went away while playing. */
    fun onNetworkError() {}
}
