/*
 * Sets a page-event builder's page type from the entry's referring page name, mapped by
 * SearchFeedTracker.toFeedType; names other than the three known feeds become UNRECOGNIZED. The
 * untyped invoke casts its argument to PageEvent.Builder and returns Unit.
 */
package lanbevio.search.guide;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.PageEvent;

public final class ReferPageTrackLambda extends Lambda implements Function1 {
    public final String entryReferPage;

    public ReferPageTrackLambda(String entryReferPage) {
        super(1);
        this.entryReferPage = entryReferPage;
    }

    @Override
    public Object invoke(Object receiver) {
        invoke((PageEvent.Builder) receiver);
        return Unit.INSTANCE;
    }

    public final void invoke(PageEvent.Builder builder) {
        builder.pageType(SearchFeedTracker.mapFeedType(SearchFeedTracker.instance, this.entryReferPage));
    }
}
