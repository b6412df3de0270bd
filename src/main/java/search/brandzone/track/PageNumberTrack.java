/*
 * Writes a zero-based page index, captured at construction, into the position section of an event
 * as a one-based position.
 */
package search.brandzone.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.PositionBuilder;

public final class PageNumberTrack extends Lambda implements Function1 {
    public final /* synthetic */ int pageIndex;

    public PageNumberTrack(int pageIndex) {
        super(1);
        this.pageIndex = pageIndex;
    }

    @Override
    public Object invoke(Object receiver) {
        invoke((PositionBuilder) receiver);
        return Unit.INSTANCE;
    }

    public final void invoke(PositionBuilder positionBuilder) {
        Intrinsics.checkParameterIsNotNull(positionBuilder, "$receiver");
        // Example: pageIndex 0 is sent as position 1 and pageIndex 4 as 5.
        // SearchTracker.trackSearch leaves this filler out when the index is -1.
        positionBuilder.setPosition(this.pageIndex + 1);
    }
}
