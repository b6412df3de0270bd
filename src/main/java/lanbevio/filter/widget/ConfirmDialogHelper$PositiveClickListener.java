/*
 * Wraps a no-argument callback as a dialog button listener. Every click ignores which dialog or
 * button fired and runs the stored function; ConfirmDialogHelper uses it for the confirm button.
 */
package lanbevio.filter.widget;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmDialogHelper$PositiveClickListener implements DialogInterface.OnClickListener {
    public final Function0<Unit> positiveListener;

    public ConfirmDialogHelper$PositiveClickListener(Function0<Unit> positiveListener) {
        this.positiveListener = positiveListener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.positiveListener.invoke();
    }
}
