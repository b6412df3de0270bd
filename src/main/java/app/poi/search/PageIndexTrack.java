/*
 * Records an item's list position in a PositionBuilder; PagePresenter.trackNoteClick passes its
 * index argument here.
 */
package app.poi.search;

import app.track.event.model.PositionBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageIndexTrack extends Lambda implements Function1 {
    public final int index;

    public PageIndexTrack(int index) {
        super(1);
        this.index = index;
    }

    @Override
    public Object invoke(Object o) {
        invoke((PositionBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(PositionBuilder positionBuilder) {
        Intrinsics.checkParameterIsNotNull(positionBuilder, "$receiver");
        // A zero-based index becomes a one-based position: index 0 is sent as 1, and index 4 as 5.
        positionBuilder.setPosition(this.index + 1);
    }
}
