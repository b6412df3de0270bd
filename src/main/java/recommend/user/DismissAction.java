package recommend.user;

import p.Unit;
import p.z.b.Function0;
import p.z.c.Lambda;

public final class DismissAction extends Lambda implements Function0<Unit> {
    /**
     * One shared stateless instance, used as the dialog's dismiss callback.
     */
    public static final DismissAction INSTANCE = new DismissAction();

    public DismissAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        doNothing();
        return Unit.a;
    }

    public final void doNothing() {
        // dismissing the dialog needs no further action
    }
}
