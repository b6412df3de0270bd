/*
 * At most one dialog is held at a time. show replaces the held dialog, and hide clears it from any
 * caller.
 */
package app.core.alpha.effect.anim;

import android.app.Dialog;

/**
 * The live room's one loading indicator that outlives a screen's own views: the dialog shown
 * while something loads is registered here, and hide() takes it down wherever the load ends.
 */
public final class ProgressHelper {
    private static Dialog current;

    private ProgressHelper() {
    }

    public static void show(Dialog progress) {
        // Takes down any earlier dialog first, so two never stay open together.
        hide();
        current = progress;
        progress.show();
    }

    public static void hide() {
        Dialog shown = current;
        // Cleared before dismissing, so a second hide finds nothing. The isShowing check skips a
        // dialog that is already closed.
        current = null;
        if (shown != null && shown.isShowing()) {
            shown.dismiss();
        }
    }
}
