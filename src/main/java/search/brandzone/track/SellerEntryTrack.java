/*
 * Fills the page section of an event with the store search entry page type and the page source
 * "seller", and keeps no state. SearchTracker.trackSearch passes the shared INSTANCE to
 * trackResultBlock. The untyped invoke casts its argument to PageEventBuilder.
 */
package search.brandzone.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.PageEventBuilder;
import app.track.event.model.PageType;

public final class SellerEntryTrack extends Lambda implements Function1 {
    public static final SellerEntryTrack INSTANCE = new SellerEntryTrack();

    public SellerEntryTrack() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        invoke((PageEventBuilder) receiver);
        return Unit.INSTANCE;
    }

    public final void invoke(PageEventBuilder pageEventBuilder) {
        Intrinsics.checkParameterIsNotNull(pageEventBuilder, "$receiver");
        pageEventBuilder.setPageType(PageType.store_search_entry);
        pageEventBuilder.setPageSource("seller");
    }
}
