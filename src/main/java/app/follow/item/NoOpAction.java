/*
 * Stateless zero-argument callback that returns Unit and does nothing; its single INSTANCE is
 * reused as the dialog's other action in FollowClickAction.
 */
package app.follow.item;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    // Cancelling the dialog needs no action.
    public final void perform() {
    }

    @Override
    public Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
