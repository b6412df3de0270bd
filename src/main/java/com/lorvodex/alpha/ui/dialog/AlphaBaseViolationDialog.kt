/*
 * Shows a non-cancelable alert with the violation message and a single edit button; back and
 * outside taps do nothing, and the button closes the alert before running onConfirm.
 */
package com.lorvodex.alpha.ui.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.lorvodex.alpha.R

/** Tells the admin that the room's notice breaks the rules; confirm leads to editing it. */
object AlphaBaseViolationDialog {
    @JvmStatic
    fun show(activity: Activity, onConfirm: () -> Unit) {
        // No alert is built for an activity that is already finishing.
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage(R.string.alpha_audience_violation)
            .setPositiveButton(R.string.alpha_audience_edit) { dialog, _ ->
                dialog.dismiss()
                onConfirm()
            }
            .setCancelable(false)
            .show()
    }
}
