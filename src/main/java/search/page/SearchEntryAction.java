package search.page;

import p.Unit;
import p.z.b.Function1;
import p.z.c.Intrinsics;
import p.z.c.Lambda;
import tracking.proto.events.model.PageEventBuilder;
import tracking.proto.events.model.PageType;

/**
 * Shared stateless instance. It tags the entry event with the search_entry page type, matching the
 * page-view and exit events.
 */
public final class SearchEntryAction extends Lambda implements Function1 {
    public static final SearchEntryAction INSTANCE = new SearchEntryAction();

    public SearchEntryAction() {
        super(1);
    }

    @Override
    public Object invoke(Object pageEventBuilder) {
        invoke((PageEventBuilder) pageEventBuilder);
        return Unit.INSTANCE;
    }

    public final void invoke(PageEventBuilder receiver) {
        Intrinsics.b(receiver, "$receiver");
        receiver.setPageType(PageType.search_entry);
    }
}
