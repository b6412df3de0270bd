package com.lorvodex.alpha.util

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Dismisses the dialog fragment shown under the tag, if one is. */
fun FragmentManager.dismissByTag(tag: String) {
    (findFragmentByTag(tag) as? DialogFragment)?.dismissAllowingStateLoss()
}

/** Runs dismiss after delayMs, if the dialog is still showing then. */
fun dismissDelayed(dialog: Dialog?, delayMs: Long, dismiss: () -> Unit) {
    dialog ?: return
    Handler(Looper.getMainLooper()).postDelayed({
        if (dialog.isShowing) {
            dismiss()
        }
    }, delayMs)
}
