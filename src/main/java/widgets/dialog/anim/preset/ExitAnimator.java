/*
 * Fades a view out over the duration, then runs end.
 */
package widgets.dialog.anim.preset;

import android.view.View;

import widgets.dialog.anim.DialogAnimator;

/** Fades the dialog out. */
public class ExitAnimator extends DialogAnimator {
    @Override
    public void animate(View view, Runnable end) {
        if (getDuration() <= 0L) {
            // A zero or negative duration runs end at once and leaves alpha unchanged.
            end.run();
            return;
        }
        view.animate().alpha(0f).setDuration(getDuration()).withEndAction(end).start();
    }
}
