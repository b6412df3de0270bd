/*
 * Fills the page section of an event with the search entry page type, and sets the page source
 * from the feed source captured at construction.
 */
package search.brandzone.track;

import search.page.FeedSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.PageEventBuilder;
import app.track.event.model.PageType;

public final class TrendingTypeSource extends Lambda implements Function1 {
    public final /* synthetic */ FeedSource trendingType;

    public TrendingTypeSource(FeedSource feedSource) {
        super(1);
        this.trendingType = feedSource;
    }

    @Override
    public Object invoke(Object receiver) {
        invoke((PageEventBuilder) receiver);
        return Unit.INSTANCE;
    }

    public final void invoke(PageEventBuilder pageEventBuilder) {
        Intrinsics.checkParameterIsNotNull(pageEventBuilder, "$receiver");
        pageEventBuilder.setPageType(PageType.search_entry);
        // Only STORE_FEED gives "store", and every other value gives "community". The comparison
        // is by reference, so a null trendingType also gives "community" without throwing.
        pageEventBuilder.setPageSource(this.trendingType == FeedSource.STORE_FEED ? "store" : "community");
    }
}
