/*
 * Sets a page-event builder's page type to explore_feed. The untyped invoke casts its argument to
 * PageEvent.Builder and returns Unit; trackSearchConfig attaches the single shared instance.
 */
package lanbevio.search.guide;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.PageEvent;
import app.track.event.model.PageType;

public final class ExploreFeedTrackLambda extends Lambda implements Function1 {
    public static final ExploreFeedTrackLambda instance = new ExploreFeedTrackLambda();

    public ExploreFeedTrackLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        invoke((PageEvent.Builder) receiver);
        return Unit.INSTANCE;
    }

    public final void invoke(PageEvent.Builder builder) {
        builder.pageType(PageType.explore_feed);
    }
}
