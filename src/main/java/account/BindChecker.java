/*
 * Contract for a bind check: it takes a context, a guard type, and success and cancel callbacks,
 * and returns a boolean.
 */
package account;

import android.content.Context;

import account.dialog.GuardType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface BindChecker {
   boolean doCheck(Context context, Function0<Unit> onSuccess, GuardType guardType, Function0<Unit> onCancel);
}
