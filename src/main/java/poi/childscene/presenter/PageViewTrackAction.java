/*
 * Marks an event as pageview, and trackPageView combines it with the page part from decorateTrack.
 * Like PageEndTrackAction it is a stateless singleton that sets only the action, not a target
 * type.
 */
package poi.childscene.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;

public final class PageViewTrackAction extends Lambda implements Function1 {
    public static final PageViewTrackAction INSTANCE = new PageViewTrackAction();

    public PageViewTrackAction() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        invoke((AdTargetBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder adTargetBuilder) {
        Intrinsics.checkParameterIsNotNull(adTargetBuilder, "$receiver");
        adTargetBuilder.setAction(ActionType.pageview);
    }
}
