/*
 * Shared stateless function that marks a page tracking event with the search_entry page type, used
 * by SearchEntryTracker when recording entry into search.
 */
package search.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.track.event.model.PageEventBuilder;
import app.track.event.model.PageType;

public final class SearchEntryAction extends Lambda implements Function1 {
    public static final SearchEntryAction INSTANCE = new SearchEntryAction();

    public SearchEntryAction() {
        super(1);
    }

    @Override
    public Object invoke(Object pageEventBuilder) {
        // The untyped entry casts its argument, so a wrong builder type throws ClassCastException.
        invoke((PageEventBuilder) pageEventBuilder);
        return Unit.INSTANCE;
    }

    public final void invoke(PageEventBuilder receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setPageType(PageType.search_entry);
    }
}
