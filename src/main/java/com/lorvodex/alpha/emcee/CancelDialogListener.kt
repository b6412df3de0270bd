/*
 * Singleton button listener that dismisses its dialog, whichever button was pressed.
 */
package com.lorvodex.alpha.emcee

import android.content.DialogInterface

object CancelDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
