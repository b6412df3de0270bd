/*
 * Stateless event setup that marks a tracking event's action as page_end and leaves the target
 * type untouched. PagePresenter.trackResultExit attaches the shared INSTANCE when the result page
 * is left.
 */
package app.poi.search;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageEndTrack extends Lambda implements Function1 {
    public static final PageEndTrack INSTANCE = new PageEndTrack();

    public PageEndTrack() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((AdTargetBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder adTargetBuilder) {
        Intrinsics.checkParameterIsNotNull(adTargetBuilder, "$receiver");
        adTargetBuilder.setAction(ActionType.page_end);
    }
}
