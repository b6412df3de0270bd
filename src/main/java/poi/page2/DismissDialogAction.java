/*
 * Dialog button action that only closes its dialog; the holder must be a CustomDialog or the cast
 * on click throws.
 */
package poi.page2;

import widgets.dialog.DialogAction;
import widgets.dialog.DialogHolder;
import widgets.dialog.base.CustomDialog;

public final class DismissDialogAction implements DialogAction {
    public final DialogHolder holder;

    public DismissDialogAction(DialogHolder dialogHolder) {
        this.holder = dialogHolder;
    }

    @Override
    public void onClick() {
        ((CustomDialog) this.holder).dismiss();
    }
}
