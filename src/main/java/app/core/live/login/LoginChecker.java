/*
 * One shared instance runs either the given action or the sign-in path, chosen by
 * AccountManager.isLogin.
 */
package app.core.live.login;

import android.content.Context;

import com.lorvodex.alpha.R;

import account.AccountManager;
import app.core.alpha.utils.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs a live room action only for a signed-in user; anybody else is told to sign in first (unless
 * silent) and the onNotLogin callback runs instead.
 */
public final class LoginChecker {
    public static final LoginChecker INSTANCE = new LoginChecker();

    private LoginChecker() {
    }

    /**
     * The return keeps the two paths apart: the action never runs together with the toast or the
     * fallback.
     */
    public final void checkLogin(Context context, Function0<Unit> action, Function0<Unit> onNotLogin, boolean silent) {
        if (AccountManager.isLogin()) {
            action.invoke();
            return;
        }
        if (!silent) {
            Toast.show(R.string.alpha_login_first);
        }
        // onNotLogin may be null; then a signed-out user only gets the toast, or nothing at all
        // when silent.
        if (onNotLogin != null) {
            onNotLogin.invoke();
        }
    }

    /** Default-argument bridge: bit 4 gives no onNotLogin, bit 8 not silent. */
    public static void checkLogin$default(LoginChecker checker, Context context, Function0<Unit> action, Function0<Unit> onNotLogin,
                                          boolean silent, int mask, Object marker) {
        // Trace: mask 12 drops onNotLogin and forces silent to false, so a signed-out user gets
        // only the toast.
        checker.checkLogin(context, action, (mask & 4) != 0 ? null : onNotLogin, (mask & 8) == 0 && silent);
    }
}
