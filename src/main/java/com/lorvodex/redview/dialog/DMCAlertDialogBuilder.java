/*
 * Adds nothing to AlertDialog.Builder but its own type; the dialog takes its theme from the
 * context passed in.
 */
package com.lorvodex.redview.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The app's alert dialog builder: an AppCompat alert dialog in the theme of the given screen (light or dark). */
public class DMCAlertDialogBuilder extends AlertDialog.Builder {

    public DMCAlertDialogBuilder(Context context) {
        super(context);
    }
}
