/*
 * Shared stateless function that stamps a common tracking event with the current search session
 * id; SearchEntryTracker attaches it to the page exit event.
 */
package search.page;

import lanbevio.search.core.SessionManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.track.event.model.CommonEventBuilder;

public final class SearchExitAction extends Lambda<Unit> implements Function1<CommonEventBuilder, Unit> {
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
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // The session id is fetched on every run, so the exit event carries whatever session is
        // current when it is tracked.
        receiver.setSessionId(SessionManager.getSessionId());
    }
}
