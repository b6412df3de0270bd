/*
 * Builds a plain Dialog whose whole content is a default ProgressBar, but doesn't show it; the
 * caller shows and dismisses it.
 */
package com.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** A small dialog with a spinning progress bar, shown while something loads. */
public final class LoadingDialogs {

    private LoadingDialogs() {
    }

    public static Dialog create(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        return dialog;
    }
}
