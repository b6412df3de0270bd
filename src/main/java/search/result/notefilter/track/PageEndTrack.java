/*
 * Fills in an ad-target event builder with only the page end action; trackPageEnd passes it as the
 * event block of its page-end event.
 */
package search.result.notefilter.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;

public final class PageEndTrack extends Lambda implements

Function1 {
    /**
     * Stateless, so the static initializer builds one shared instance that every page-end event
     * reuses.
     */
    public final static PageEndTrack INSTANCE;

    @Override
    public Object invoke(Object o) {
        invoke((AdTargetBuilder) o);
        return Unit.INSTANCE;
    }

    public void invoke(AdTargetBuilder adTargetBuilder) {
        Intrinsics.checkParameterIsNotNull(adTargetBuilder, "$receiver");
        adTargetBuilder.setAction(ActionType.page_end);
    }

    public PageEndTrack() {
        super(1);
    }

    static {
        PageEndTrack instance = new PageEndTrack();
        INSTANCE = instance;
    }

}
