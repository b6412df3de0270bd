/*
 * Stateless function, shared through INSTANCE, that tags a PageEventBuilder with the
 * search_result_image page and the current SearchTracker session id; trackGoodsAction uses it.
 */
package app.search.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.track.event.model.PageEventBuilder;
import app.track.event.model.PageType;

public final class SearchImageResultSetter extends Lambda implements Function1 {
    public static final SearchImageResultSetter INSTANCE = new SearchImageResultSetter();

    public SearchImageResultSetter() {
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
        // The session id is read from the static field each time this runs, so events in one
        // search share the id that startSearchByImage generated.
        pageEventBuilder.setSessionId(SearchTracker.getSessionId(SearchTracker.INSTANCE));
    }
}
