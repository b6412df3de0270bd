/*
 * Fades a view from fully transparent to opaque over the duration.
 */
package widgets.dialog.anim.preset;

import android.view.View;

import widgets.dialog.anim.DialogAnimator;

/** Fades the dialog in. */
public class EnterAnimator extends DialogAnimator {
    @Override
    public void animate(View view, Runnable end) {
        if (getDuration() <= 0L) {
            // A zero or negative duration skips the fade and runs end synchronously.
            view.setAlpha(1f);
            end.run();
            return;
        }
        // Resets alpha first, since an earlier exit fade left the view at 0.
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(getDuration()).withEndAction(end).start();
    }
}
