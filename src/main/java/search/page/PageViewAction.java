package search.page;

import p.Unit;
import p.z.b.Function1;
import p.z.c.Intrinsics;
import p.z.c.Lambda;
import tracking.proto.events.model.ActionType;
import tracking.proto.events.model.AdTargetBuilder;

/**
 * Shared stateless instance. It sets the pageview action on the ad target of the page-view event
 * sent by trackPageView.
 */
public final class PageViewAction extends Lambda implements Function1 {
    public static final PageViewAction INSTANCE = new PageViewAction();

    public PageViewAction() {
        super(1);
    }

    @Override
    public Object invoke(Object adTargetBuilder) {
        invoke((AdTargetBuilder) adTargetBuilder);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder receiver) {
        Intrinsics.b(receiver, "$receiver");
        receiver.setAction(ActionType.pageview);
    }
}
