/*
 * Callback contract with hide, show and string message notifications.
 */
package anim.flip.callback;

public interface FlipCallback {
    void onHide();

    void onMessage(String str);

    void onShow();
}
