/*
 * Fills in an ad-target event builder with only the pageview action; trackPageView passes it as
 * the event block of its page-view event.
 */
package search.result.notefilter.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;

public final class PageViewTrack extends Lambda implements Function1 {
    /**
     * Stateless, so the static initializer creates one instance that every page-view event shares.
     */
    public final static PageViewTrack INSTANCE;

    @Override
    public Object invoke(Object o) {
        invoke((AdTargetBuilder) o);
        return Unit.INSTANCE;
    }

    public void invoke(AdTargetBuilder adTargetBuilder) {
        Intrinsics.checkParameterIsNotNull(adTargetBuilder, "$receiver");
        adTargetBuilder.setAction(ActionType.pageview);
    }

    public PageViewTrack() {
        super(1);
    }

    static {
        PageViewTrack instance = new PageViewTrack();
        INSTANCE = instance;
    }

}
