/*
 * Dialog button action that opens the phone dialer with a given number and then closes the dialog
 * it belongs to.
 */
package poi.detail.basicinfo;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import widgets.dialog.DialogAction;
import widgets.dialog.DialogHolder;
import widgets.dialog.base.CustomDialog;

public final class DialCallAction implements DialogAction {
    public final DialogHolder dialog;
    public final String phone;

    public DialCallAction(DialogHolder dialog, String phone) {
        this.dialog = dialog;
        this.phone = phone;
    }

    @Override
    public final void onClick() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call. For phone 12345, the data below is tel:12345.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        StringBuilder sb = new StringBuilder();
        sb.append("tel:");
        sb.append(this.phone);
        intent.setData(Uri.parse(sb.toString()));
        ((Dialog) this.dialog).getContext().startActivity(intent);
        ((CustomDialog) this.dialog).dismiss();
    }
}
