/*
 * Fills the position section of an event from two optional values captured at construction. Each
 * value is written only when it is non-null, so a null leaves that field unset instead of clearing
 * it.
 */
package search.brandzone.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.PositionBuilder;

public final class ResultCountTrack extends Lambda implements Function1 {
    public final /* synthetic */ Integer position;
    public final /* synthetic */ String positionLabel;

    public ResultCountTrack(Integer position, String positionLabel) {
        super(1);
        this.position = position;
        this.positionLabel = positionLabel;
    }

    @Override
    public Object invoke(Object receiver) {
        invoke((PositionBuilder) receiver);
        return Unit.INSTANCE;
    }

    public final void invoke(PositionBuilder positionBuilder) {
        Intrinsics.checkParameterIsNotNull(positionBuilder, "$receiver");
        Integer num = this.position;
        if (num != null) {
            // The position is shifted to one-based: a captured position of 2 is sent as 3.
            positionBuilder.setPosition(num.intValue() + 1);
        }
        String str = this.positionLabel;
        if (str != null) {
            positionBuilder.setLabel(str);
        }
    }
}
