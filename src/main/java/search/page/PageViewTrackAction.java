package search.page;

import lanbevio.search.core.SessionManager;
import p.Unit;
import p.z.b.Function1;
import p.z.c.Intrinsics;
import p.z.c.Lambda;
import tracking.proto.events.model.CommonEventBuilder;

/**
 * Reads the session id when the page-view event is built. It has the same effect as
 * SearchExitAction, but for the page-view event.
 */
public final class PageViewTrackAction extends Lambda implements Function1<CommonEventBuilder, Unit> {
    public static final PageViewTrackAction INSTANCE = new PageViewTrackAction();

    public PageViewTrackAction() {
        super(1);
    }

    @Override
    public Unit invoke(CommonEventBuilder commonEventBuilder) {
        apply(commonEventBuilder);
        return Unit.INSTANCE;
    }

    public final void apply(CommonEventBuilder receiver) {
        Intrinsics.b(receiver, "$receiver");
        receiver.setSessionId(SessionManager.getSessionId());
    }
}
