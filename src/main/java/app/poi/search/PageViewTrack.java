package app.poi.search;

import analytics.data.model.types.ActionType;
import analytics.data.model.types.AdTargetBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless shared setup for pageview. Like PageEndTrack, it sets only the action and leaves the
 * target type unset.
 */
public final class PageViewTrack extends Lambda implements Function1 {
    public static final PageViewTrack INSTANCE = new PageViewTrack();

    public PageViewTrack() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((AdTargetBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder adTargetBuilder) {
        Intrinsics.b(adTargetBuilder, "$receiver");
        adTargetBuilder.setAction(ActionType.pageview);
    }
}
