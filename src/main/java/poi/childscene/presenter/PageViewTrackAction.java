package poi.childscene.presenter;

import p.Unit;
import p.z.b.Function1;
import p.z.c.Intrinsics;
import p.z.c.Lambda;
import tracking.proto.schema.model.ActionType;
import tracking.proto.schema.model.AdTargetBuilder;

/**
 * Stateless action setting pageview; trackPageView pairs it with the project page data from
 * decorateTrack.
 */
public final class PageViewTrackAction extends Lambda implements Function1 {
    public static final PageViewTrackAction INSTANCE = new PageViewTrackAction();

    public PageViewTrackAction() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        invoke((AdTargetBuilder) builder);
        return Unit.a;
    }

    public final void invoke(AdTargetBuilder adTargetBuilder) {
        Intrinsics.b(adTargetBuilder, "$receiver");
        adTargetBuilder.setAction(ActionType.pageview);
    }
}
