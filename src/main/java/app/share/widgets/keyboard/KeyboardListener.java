/*
 * Implementations can take their default bodies from KeyboardListenerDefaults.
 */
package app.share.widgets.keyboard;

/** Told when the soft keyboard opens, closes or changes height (in pixels; 0 when closed). */
public interface KeyboardListener {
    boolean isEnabled();

    void onChanged(int oldHeight, int newHeight);

    void onHidden();

    void onShown(int height);
}
