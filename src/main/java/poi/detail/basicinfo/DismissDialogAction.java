/*
 * Dialog button action that only dismisses its dialog; it is the first button of the call dialog
 * in UserCardController.
 */
package poi.detail.basicinfo;

import widgets.dialog.DialogAction;
import widgets.dialog.DialogHolder;
import widgets.dialog.base.CustomDialog;

public final class DismissDialogAction implements DialogAction {
    public final DialogHolder dialog;

    public DismissDialogAction(DialogHolder dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick() {
        ((CustomDialog) this.dialog).dismiss();
    }
}
