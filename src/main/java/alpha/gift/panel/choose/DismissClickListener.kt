package alpha.gift.panel.choose

import android.content.DialogInterface

/**
 * A single shared listener closes whichever dialog clicked it.
 */
object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
