/*
 * A callback invoked, with no arguments, on a playback event.
 */
package ads.tracking;

public interface CanvasPageObserver {
    void onPlaybackEvent();
}
