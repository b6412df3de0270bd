/*
 * Shared stateless function that stamps a common tracking event with the current search session
 * id; SearchEntryTracker attaches it to page-view events.
 */
package search.page;

import lanbevio.search.core.SessionManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.track.event.model.CommonEventBuilder;

public final class PageViewTrackAction extends Lambda<Unit> implements Function1<CommonEventBuilder, Unit> {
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
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // The id is read from SessionManager each time the function runs, so it reflects the
        // session at tracking time, not when INSTANCE was created.
        receiver.setSessionId(SessionManager.getSessionId());
    }
}
