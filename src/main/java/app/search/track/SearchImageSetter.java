/*
 * Stateless function, shared through INSTANCE, that tags a PageEventBuilder with the
 * search_result_image page and the current SearchTracker session id; startSearchByImage uses it.
 */
package app.search.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.track.event.model.PageEventBuilder;
import app.track.event.model.PageType;

public final class SearchImageSetter extends Lambda implements Function1 {
    public static final SearchImageSetter INSTANCE = new SearchImageSetter();

    public SearchImageSetter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((PageEventBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull PageEventBuilder pageEventBuilder) {
        Intrinsics.checkParameterIsNotNull(pageEventBuilder, "$receiver");
        pageEventBuilder.setPageInstance(PageType.search_result_image);
        // startSearchByImage stores the new session id before building its event, so this reads
        // the fresh id and not the previous search's id.
        pageEventBuilder.setSessionId(SearchTracker.getSessionId(SearchTracker.INSTANCE));
    }
}
