/*
 * Event setup for a page view: PoiHeadPictureTracker.trackPageView hands the shared INSTANCE to
 * withEvent, and it sets the pageview action on the AdTargetBuilder it receives, returning Unit as
 * the Kotlin function type requires.
 */
package poi.preview.headpicture;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;

public final class PageViewEventBuilder extends Lambda<Unit> implements Function1<AdTargetBuilder, Unit> {
    public static final PageViewEventBuilder INSTANCE = new PageViewEventBuilder();

    public PageViewEventBuilder() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(AdTargetBuilder adTargetBuilder) {
        Intrinsics.checkParameterIsNotNull(adTargetBuilder, "$receiver");
        adTargetBuilder.setAction(ActionType.pageview);
        return Unit.INSTANCE;
    }
}
