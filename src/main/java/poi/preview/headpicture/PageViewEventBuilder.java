package poi.preview.headpicture;

import p.Unit;
import p.z.b.Function1;
import p.z.c.Intrinsics;
import p.z.c.Lambda;

import tracker.model.ActionType;
import tracker.model.AdTargetBuilder;

/**
 * Marks a tracked event as a page view. It is applied by PoiHeadPictureTracker.trackPageView after
 * attachPageInfo has set the page.
 */
public final class PageViewEventBuilder extends Lambda implements Function1<AdTargetBuilder, Unit> {
    public static final PageViewEventBuilder INSTANCE = new PageViewEventBuilder();

    public PageViewEventBuilder() {
        super(1);
    }

    @Override // p.z.b.Function1
    public final Unit invoke(AdTargetBuilder adTargetBuilder) {
        Intrinsics.b(adTargetBuilder, "$receiver");
        adTargetBuilder.setAction(ActionType.pageview);
        return Unit.a;
    }
}
