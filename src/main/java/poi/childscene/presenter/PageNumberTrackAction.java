package poi.childscene.presenter;

import p.Unit;
import p.z.b.Function1;
import p.z.c.Intrinsics;
import p.z.c.Lambda;
import tracking.proto.schema.model.PositionBuilder;

/**
 * Sets the tracked position; the field holds the adapter position passed from trackItemEvent.
 */
public final class PageNumberTrackAction extends Lambda implements Function1 {
    public final int $pageNumber;

    public PageNumberTrackAction(int i) {
        super(1);
        this.$pageNumber = i;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((PositionBuilder) builder);
        return Unit.a;
    }

    /**
     * Example: adapter position 0 is reported as 1, position 9 as 10.
     */
    public final void invoke(PositionBuilder positionBuilder) {
        Intrinsics.b(positionBuilder, "$receiver");
        // reported positions are 1-based
        positionBuilder.setPosition(this.$pageNumber + 1);
    }
}
