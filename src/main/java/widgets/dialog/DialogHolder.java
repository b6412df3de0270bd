/*
 * A concrete MessageDialog that callers create directly, since MessageDialog itself is abstract.
 */
package widgets.dialog;

import android.content.Context;

import widgets.dialog.base.MessageDialog;

/** The plain message dialog that screens create and hand to their button actions. */
public class DialogHolder extends MessageDialog {
    public DialogHolder(Context context) {
        super(context);
    }
}
