/*
 * Bundles an action, a guard type and an optional cancel callback, then hands all three to the
 * BindChecker registered on AccountContext. check returns that checker's doCheck result, or false
 * when the context is null or no checker is registered.
 */
package account.dialog;

import android.content.Context;

import account.AccountContext;
import account.BindChecker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActionGuard {

    public final Function0<Unit> action;

    public final GuardType guardType;

    public final Function0<Unit> onCancel;

    public ActionGuard(Function0<Unit> action, GuardType guardType, Function0<Unit> onCancel) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        Intrinsics.checkParameterIsNotNull(guardType, "type");
        this.action = action;
        this.guardType = guardType;
        this.onCancel = onCancel;
    }

    /**
     * Kotlin default-argument constructor. If bit 4 of the mask is set, onCancel was omitted and
     * becomes null whatever was passed.
     */
    public ActionGuard(Function0 action, GuardType guardType,
                       Function0 onCancel, int mask, DefaultConstructorMarker marker) {
        this(action, guardType, (mask & 4) != 0 ? null : onCancel);
    }

    /**
     * When the method returns false early, neither action nor onCancel is invoked here.
     */
    public final boolean check(Context context) {
        if (context == null) {
            return false;
        }
        BindChecker bindChecker = AccountContext.INSTANCE.getBindProvider();
        return bindChecker != null
                ? bindChecker.doCheck(context, action, guardType, onCancel) :
                false;
    }
}
