/*
 * Event setup for the end of a head picture page visit: PoiHeadPictureTracker.onPageEnd hands the
 * shared INSTANCE to withEvent, and it marks the AdTargetBuilder it receives with the page_end
 * action.
 */
package poi.preview.headpicture;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;

public final class PageEndEventBuilder extends Lambda<Unit> implements Function1<AdTargetBuilder, Unit> {
    public static final PageEndEventBuilder INSTANCE = new PageEndEventBuilder();

    public PageEndEventBuilder() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(AdTargetBuilder adTargetBuilder) {
        Intrinsics.checkParameterIsNotNull(adTargetBuilder, "$receiver");
        adTargetBuilder.setAction(ActionType.page_end);
        return Unit.INSTANCE;
    }
}
