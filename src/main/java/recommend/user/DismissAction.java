/*
 * Shared no-argument callback that does nothing and returns Unit; FollowClickAction passes its
 * single INSTANCE as the last callback of the unfollow confirmation dialog.
 */
package recommend.user;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissAction extends Lambda<Unit> implements Function0<Unit> {
    public static final DismissAction INSTANCE = new DismissAction();

    public DismissAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {
        // dismissing the dialog needs no further action
    }
}
