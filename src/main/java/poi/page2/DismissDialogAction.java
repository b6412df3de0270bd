package poi.page2;

import app.core.widgets.dialog.DialogAction;
import app.core.widgets.dialog.DialogHolder;
import app.core.widgets.dialog.custom.CustomDialog;

public final class DismissDialogAction implements DialogAction {
    public final DialogHolder holder;

    public DismissDialogAction(DialogHolder dialogHolder) {
        this.holder = dialogHolder;
    }

    /**
     * The holder must be a CustomDialog, or the cast throws ClassCastException.
     */
    @Override
    public void execute() {
        ((CustomDialog) this.holder).dismiss();
    }
}
