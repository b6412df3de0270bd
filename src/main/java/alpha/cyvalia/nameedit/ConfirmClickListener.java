/*
 * Dialog button listener that closes the dialog and then runs the supplied callback, whichever
 * button was pressed.
 */
package alpha.cyvalia.nameedit;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final Function0 onConfirm;

    public ConfirmClickListener(Function0 onConfirm) {
        this.onConfirm = onConfirm;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Dismiss comes before the callback, so the dialog is already closing when onConfirm runs.
        dialogInterface.dismiss();
        this.onConfirm.invoke();
    }
}
