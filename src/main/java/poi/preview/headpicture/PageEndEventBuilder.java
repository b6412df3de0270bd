package poi.preview.headpicture;

import p.Unit;
import p.z.b.Function1;
import p.z.c.Intrinsics;
import p.z.c.Lambda;

import tracker.model.ActionType;
import tracker.model.AdTargetBuilder;

/**
 * Marks a tracked event as a page end. It is applied by PoiHeadPictureTracker.onPageEnd after the
 * page info carrying the duration.
 */
public final class PageEndEventBuilder extends Lambda implements Function1<AdTargetBuilder, Unit> {
    public static final PageEndEventBuilder INSTANCE = new PageEndEventBuilder();

    public PageEndEventBuilder() {
        super(1);
    }

    @Override // p.z.b.Function1
    public final Unit invoke(AdTargetBuilder adTargetBuilder) {
        Intrinsics.b(adTargetBuilder, "$receiver");
        adTargetBuilder.setAction(ActionType.page_end);
        return Unit.a;
    }
}
