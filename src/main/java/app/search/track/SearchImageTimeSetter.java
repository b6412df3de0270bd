/*
 * Stateless function, shared through INSTANCE, that tags a PageEventBuilder with the
 * search_result_image page and the session id, and adds the time elapsed since the search started;
 * endNoteTrack uses it.
 */
package app.search.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.track.event.model.PageEventBuilder;
import app.track.event.model.PageType;

public final class SearchImageTimeSetter extends Lambda implements Function1 {
    public static final SearchImageTimeSetter INSTANCE = new SearchImageTimeSetter();

    public SearchImageTimeSetter() {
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
        // This must run before endNoteTrack clears the session id, which is why that method resets
        // the field only after track().
        pageEventBuilder.setSessionId(SearchTracker.getSessionId(SearchTracker.INSTANCE));
        // Elapsed milliseconds, narrowed to int: for example, a start at 1000 and a current time
        // of 4500 give 3500.
        pageEventBuilder.setPageTime((int) (System.currentTimeMillis() - SearchTracker.getStartTimeMillis(SearchTracker.INSTANCE)));
    }
}
