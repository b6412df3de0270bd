/*
 * Marks an event as page_end. ChildSceneExposureTracker.trackPageEnd pairs it with a page part
 * carrying title, page type and duration. Unlike ImpressionTrackAction it sets no target type,
 * only the action.
 */
package poi.childscene.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;

public final class PageEndTrackAction extends Lambda implements Function1 {
    public static final PageEndTrackAction INSTANCE = new PageEndTrackAction();

    public PageEndTrackAction() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        invoke((AdTargetBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder adTargetBuilder) {
        Intrinsics.checkParameterIsNotNull(adTargetBuilder, "$receiver");
        adTargetBuilder.setAction(ActionType.page_end);
    }
}
