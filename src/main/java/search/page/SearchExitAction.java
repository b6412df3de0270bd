package search.page;

import lanbevio.search.core.SessionManager;
import p.Unit;
import p.z.b.Function1;
import p.z.c.Intrinsics;
import p.z.c.Lambda;
import tracking.proto.events.model.CommonEventBuilder;

/**
 * Reads the session id when the exit event is built, so the event carries whatever session is
 * current at that moment.
 */
public final class SearchExitAction extends Lambda implements Function1<CommonEventBuilder, Unit> {
    public static final SearchExitAction INSTANCE = new SearchExitAction();

    public SearchExitAction() {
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
