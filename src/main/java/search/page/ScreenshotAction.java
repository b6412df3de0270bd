package search.page;

import p.Unit;
import p.z.b.Function1;
import p.z.c.Intrinsics;
import p.z.c.Lambda;
import tracking.proto.events.model.ActionType;
import tracking.proto.events.model.AdTargetBuilder;

/**
 * Shared stateless instance. It sets the take_screenshot action on the ad target of the
 * search-entry event.
 */
public final class ScreenshotAction extends Lambda implements Function1 {
    public static final ScreenshotAction INSTANCE = new ScreenshotAction();

    public ScreenshotAction() {
        super(1);
    }

    @Override
    public Object invoke(Object adTargetBuilder) {
        invoke((AdTargetBuilder) adTargetBuilder);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder receiver) {
        Intrinsics.b(receiver, "$receiver");
        receiver.setAction(ActionType.take_screenshot);
    }
}
