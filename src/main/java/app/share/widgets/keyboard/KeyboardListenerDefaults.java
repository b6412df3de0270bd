/*
 * Static bodies for KeyboardListener's default methods.
 */
package app.share.widgets.keyboard;

/** The default bodies of {@link KeyboardListener}: always enabled; a height change is a show or a hide. */
public final class KeyboardListenerDefaults {
    private KeyboardListenerDefaults() {
    }

    public static boolean isEnabled(KeyboardListener listener) {
        return true;
    }

    public static void onChanged(KeyboardListener listener, int oldHeight, int newHeight) {
        // Example: 0 to 300 calls onShown(300), 300 to 350 calls onShown(350), 300 to 0 calls
        // onHidden, and 0 to 0 calls nothing.
        if (newHeight > 0) {
            listener.onShown(newHeight);
        } else if (oldHeight > 0) {
            listener.onHidden();
        }
    }
}
