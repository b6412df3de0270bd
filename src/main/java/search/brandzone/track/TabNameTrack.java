/*
 * Writes a tab name, captured at construction, as the label of the position section of an event,
 * without setting a position number. SearchTracker.trackTabClick creates one only when the name is
 * non-empty.
 */
package search.brandzone.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.PositionBuilder;

public final class TabNameTrack extends Lambda implements Function1 {
    public final /* synthetic */ String tabName;

    public TabNameTrack(String tabName) {
        super(1);
        this.tabName = tabName;
    }

    @Override
    public Object invoke(Object receiver) {
        invoke((PositionBuilder) receiver);
        return Unit.INSTANCE;
    }

    public final void invoke(PositionBuilder positionBuilder) {
        Intrinsics.checkParameterIsNotNull(positionBuilder, "$receiver");
        positionBuilder.setLabel(this.tabName);
    }
}
