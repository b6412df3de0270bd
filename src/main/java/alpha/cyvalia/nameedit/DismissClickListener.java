/*
 * Shared dialog button listener that only closes the dialog and ignores which button was pressed;
 * it holds no state, so one INSTANCE serves every dialog.
 */
package alpha.cyvalia.nameedit;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
