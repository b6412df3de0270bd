/*
 * Writes an item's position into a PositionBuilder for ChildSceneExposureTracker.trackItemEvent,
 * which passes the zero-based adapter position. With the shift to 1-based, adapter position 0 is
 * reported as 1 and position 9 as 10.
 */
package poi.childscene.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.track.event.model.PositionBuilder;

public final class PageNumberTrackAction extends Lambda implements Function1 {
    public final int $pageNumber;

    public PageNumberTrackAction(int i) {
        super(1);
        this.$pageNumber = i;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((PositionBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(PositionBuilder positionBuilder) {
        Intrinsics.checkParameterIsNotNull(positionBuilder, "$receiver");
        // reported positions are 1-based
        positionBuilder.setPosition(this.$pageNumber + 1);
    }
}
