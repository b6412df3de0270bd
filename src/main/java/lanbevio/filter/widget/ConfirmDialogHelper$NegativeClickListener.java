/*
 * Wraps a no-argument callback as a dialog button listener. Every click ignores the dialog and
 * button index and runs the stored function; ConfirmDialogHelper uses it for the cancel button.
 */
package lanbevio.filter.widget;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmDialogHelper$NegativeClickListener implements DialogInterface.OnClickListener {
    public final Function0<Unit> negativeListener;

    public ConfirmDialogHelper$NegativeClickListener(Function0<Unit> negativeListener) {
        this.negativeListener = negativeListener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.negativeListener.invoke();
    }
}
