package poi.childscene.presenter;

import p.Unit;
import p.z.b.Function1;
import p.z.c.Intrinsics;
import p.z.c.Lambda;
import tracking.proto.schema.model.ActionType;
import tracking.proto.schema.model.AdTargetBuilder;

/**
 * Stateless action setting page_end; trackPageEnd pairs it with a page builder that carries the
 * duration.
 */
public final class PageEndTrackAction extends Lambda implements Function1 {
    public static final PageEndTrackAction INSTANCE = new PageEndTrackAction();

    public PageEndTrackAction() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        invoke((AdTargetBuilder) builder);
        return Unit.a;
    }

    public final void invoke(AdTargetBuilder adTargetBuilder) {
        Intrinsics.b(adTargetBuilder, "$receiver");
        adTargetBuilder.setAction(ActionType.page_end);
    }
}
