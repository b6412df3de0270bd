/*
 * Registers and unregisters CanvasPageObserver callbacks for playback notices.
 */
package ads.tracking;

public interface CanvasObservable {
    void addCallback(CanvasPageObserver callback);
    void removeCallback(CanvasPageObserver callback);
}
