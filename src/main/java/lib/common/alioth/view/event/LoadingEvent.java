/*
 * An immutable value. The constructor does not check the range, so the progress is whatever the
 * sender passed.
 */
package lib.common.alioth.view.event;

/** Loading progress of a search page, posted on GlobalBus; 1.0 means loading is over. */
public final class LoadingEvent {
    private final float progress;

    public LoadingEvent(float progress) {
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }
}
