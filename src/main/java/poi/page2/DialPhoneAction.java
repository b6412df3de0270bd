/*
 * Dialog button action that opens the dialer prefilled with the stored number, then dismisses the
 * dialog holding the button.
 */
package poi.page2;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import widgets.dialog.DialogAction;
import widgets.dialog.DialogHolder;
import widgets.dialog.base.CustomDialog;

public final class DialPhoneAction implements DialogAction {
    public final DialogHolder holder;
    public final String phone;

    public DialPhoneAction(DialogHolder dialogHolder, String str) {
        this.holder = dialogHolder;
        this.phone = str;
    }

    @Override
    public void onClick() {
        // The dial action only fills in the number; the holder is cast to Dialog to get a context
        // to start it, so phone 123 gives the URI tel:123.
        Intent intent = new Intent("android.intent.action.DIAL");
        StringBuilder sb = new StringBuilder();
        sb.append("tel:");
        sb.append(this.phone);
        intent.setData(Uri.parse(sb.toString()));
        ((Dialog) this.holder).getContext().startActivity(intent);
        ((CustomDialog) this.holder).dismiss();
    }
}
