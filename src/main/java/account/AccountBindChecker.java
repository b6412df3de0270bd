/*
 * Decides whether a guarded action may run, using the static account state in AccountManager.
 * doCheck calls onSuccess at once and returns true only for a logged-in user whose needVerifyId is
 * false. Every other case shows the bind-phone dialog, then calls onCancel if one was given, and
 * returns false.
 */
package account;

import android.content.Context;

import account.dialog.AccountBindDialogs;
import account.dialog.GuardType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The program's bind check of guarded actions (a comment, the live room's chat...): a signed-in
 * user whose account needs no verification acts at once; anyone else gets the bind-phone dialog,
 * and the action is cancelled.
 */
public final class AccountBindChecker implements BindChecker {
    @Override
    public boolean doCheck(Context context, Function0<Unit> onSuccess, GuardType guardType, Function0<Unit> onCancel) {
        if (AccountManager.isLoggedIn() && !AccountManager.getUserInfo().needVerifyId) {
            onSuccess.invoke();
            return true;
        }
        AccountBindDialogs.showBindPhoneDialog(context);
        // onCancel is optional here, but onSuccess is invoked without a null check.
        if (onCancel != null) {
            onCancel.invoke();
        }
        return false;
    }
}
