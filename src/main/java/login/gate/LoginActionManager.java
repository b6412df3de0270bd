/*
 * Gates an action behind login using static state shared by every caller. A caller sets a guard,
 * an action and optionally a fail action, then calls execute. With no guard stored, the action
 * runs at once and all four slots are cleared; otherwise the guard opens login and the slots stay
 * pending. resolve then runs the action and callback on success, or the fail action on failure,
 * and clears the guard, action and fail action.
 */
package login.gate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * 需要登录的操作管理类
 *
 */
public final class LoginActionManager {
    /**
     * Because these slots are static, a new setAction, setGuard or setFailAction replaces whatever
     * an earlier caller left pending.
     */
    public static Function0<Unit> action;
    public static Function0<Unit> callback;
    public static Function0<Unit> failAction;
    public static LoginGuard guard;

    public static final LoginActionManager instance;

    public final void clearAction() {
        action = null;
    }

    public final void resolve(boolean success) {
        if (success) {
            Function0<Unit> action = LoginActionManager.action;
            if (action != null) {
                action.invoke();
            }
            // callback runs after action. resolve does not clear it, so it stays set until
            // clearCallback runs or execute is called with no guard.
            Function0<Unit> callback = LoginActionManager.callback;
            if (callback != null) {
                callback.invoke();
            }
        } else {
            Function0<Unit> failAction = LoginActionManager.failAction;
            if (failAction != null) {
                failAction.invoke();
            }
        }
        clearGuard();
        clearAction();
        clearFailAction();
    }

    public final void clearFailAction() {
        failAction = null;
    }

    static {
        instance = new LoginActionManager();
    }

    public final void clearCallback() {
        callback = null;
    }

    public final LoginActionManager setFailAction(Function0<Unit> newFailAction) {
        Intrinsics.checkParameterIsNotNull(newFailAction, "failAction");
        clearFailAction();
        failAction = newFailAction;
        return this;
    }

    public final LoginActionManager setAction(Function0<Unit> newAction) {
        Intrinsics.checkParameterIsNotNull(newAction, "action");
        clearAction();
        action = newAction;
        return this;
    }

    public final LoginActionManager setGuard(LoginGuard loginGuard) {
        Intrinsics.checkParameterIsNotNull(loginGuard, "validate");
        clearGuard();
        // Login state is checked here, when the guard is set. For a logged-in user no guard is
        // stored, and execute later runs the action directly.
        if (!loginGuard.isLoggedIn()) {
            guard = loginGuard;
        }
        return this;
    }

    public final void clearGuard() {
        guard = null;
    }

    public final void execute() {
        LoginGuard loginGuard = guard;
        if (loginGuard == null) {
            Function0<Unit> pendingAction = action;
            if (pendingAction != null) {
                pendingAction.invoke();
            }
            clearGuard();
            clearAction();
            clearFailAction();
            clearCallback();
            return;
        }
        if (loginGuard != null) {
            loginGuard.openLogin();
        }
    }
}
