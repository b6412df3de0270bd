/*
 * Stateless common-event callback that attaches the current search session id, looked up in
 * SessionManager on every invocation rather than stored. trackClearHistory pairs the shared
 * INSTANCE with the clear-history ad target.
 */
package lanbevio.search.trending.tracking;

import app.track.event.model.CommonEventBuilder;
import lanbevio.search.core.SessionManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchEventTrackBuilder extends Lambda<Unit> implements Function1<CommonEventBuilder, Unit>{

    public final void applySearchEventParams(final CommonEventBuilder receiver) {
        receiver.setSessionId(SessionManager.instance.getSessionId());
    }

    public Unit invoke(CommonEventBuilder receiver) {
        applySearchEventParams(receiver);
        return Unit.INSTANCE;
    }

    public static final SearchEventTrackBuilder INSTANCE = new SearchEventTrackBuilder();
    public SearchEventTrackBuilder() {
        super(1);
    }
}
