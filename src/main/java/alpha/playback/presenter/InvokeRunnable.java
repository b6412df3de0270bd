/*
 * Adapts a Function0 to Runnable so it can be posted or scheduled; run invokes it and throws if it
 * returns null.
 */
package alpha.playback.presenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class InvokeRunnable implements Runnable {

    public final Function0 action;

    public InvokeRunnable( Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        Intrinsics.checkExpressionValueIsNotNull(this.action.invoke(), "invoke(...)");
    }
}
