/*
 * Runs the given open action only when the account reports a login; otherwise it shows the sign-in
 * toast and the action never runs.
 */
package com.lorvodex.alpha.navigation

import android.content.Context
import account.AccountManager
import app.core.alpha.utils.Toast
import com.lorvodex.alpha.R

/** Opens the viewer's orders: only for a signed-in viewer; the others are asked to sign in first. */
object OrderNavigator {
    fun navigate(context: Context, open: () -> Unit) {
        if (AccountManager.isLogin()) {
            open()
        } else {
            Toast.show(R.string.alpha_login_first)
        }
    }
}
