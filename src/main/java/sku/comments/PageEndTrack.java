/*
 * Stateless ad-target builder that marks an event as page end. trackPageLeave pairs it with a page
 * section that carries the viewing duration.
 */
package sku.comments;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTarget;

public final class PageEndTrack extends Lambda implements Function1 {
    /**
     * A single shared instance is enough because the object captures no state.
     */
    public static final PageEndTrack INSTANCE = new PageEndTrack();

    public PageEndTrack() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((AdTarget.Builder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTarget.Builder adTargetBuilder) {
        Intrinsics.checkParameterIsNotNull(adTargetBuilder, "$receiver");
        // Only the action is set; no target type is given here.
        adTargetBuilder.setAction(ActionType.page_end);
    }
}
