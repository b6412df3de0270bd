/*
 * Stateless common-event callback that attaches only the current search session id, read from
 * SessionManager each time it runs. trackLogEvent pairs the shared INSTANCE with its mall banner
 * ad target.
 */
package lanbevio.search.trending.tracking;

import app.track.event.model.CommonEventBuilder;
import lanbevio.search.core.SessionManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchEndTrackBuilder extends Lambda<Unit> implements Function1<CommonEventBuilder, Unit> {
    public static final SearchEndTrackBuilder INSTANCE = new SearchEndTrackBuilder();

    public final void applyEndParams(final CommonEventBuilder receiver) {
        receiver.setSessionId(SessionManager.instance.getSessionId());
    }

    public Unit invoke(CommonEventBuilder receiver) {
        applyEndParams(receiver);
        return Unit.INSTANCE;
    }
    public SearchEndTrackBuilder() {
        super(1);
    }
}
