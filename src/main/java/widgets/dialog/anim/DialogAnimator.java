/*
 * The base for dialog window animations, holding a mutable duration that starts at 200 ms.
 */
package widgets.dialog.anim;

import android.view.View;

/** How a dialog's window appears or goes away, over a duration (0 = at once). */
public abstract class DialogAnimator {
    private long duration = 200L;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** Animates the window's view, then runs end (at once when the duration is 0). */
    public abstract void animate(View view, Runnable end);
}
