/*
 * Stateless ad-target builder that marks an event as a page view. trackPageView adds it to the
 * builder from createTracker and sends it at once.
 */
package sku.comments;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTarget;

public final class PageViewTrack extends Lambda implements Function1 {
    /**
     * A single shared instance is enough because the object captures no state.
     */
    public static final PageViewTrack INSTANCE = new PageViewTrack();

    public PageViewTrack() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((AdTarget.Builder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTarget.Builder adTargetBuilder) {
        Intrinsics.checkParameterIsNotNull(adTargetBuilder, "$receiver");
        // As in PageEndTrack, only the action is set, with no target type.
        adTargetBuilder.setAction(ActionType.pageview);
    }
}
