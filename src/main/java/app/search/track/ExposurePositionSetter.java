/*
 * Function that writes the captured list position, shifted up by one, into a PositionBuilder;
 * SearchTracker.trackNoteAction passes one to withIndex.
 */
package app.search.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.track.event.model.PositionBuilder;

public final class ExposurePositionSetter extends Lambda implements Function1 {
    public final int position;

    public ExposurePositionSetter(int position) {
        super(1);
        this.position = position;
    }

    /**
     * Untyped Function1 entry point: casts its argument to PositionBuilder, so any other type
     * throws ClassCastException, and then returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((PositionBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull PositionBuilder positionBuilder) {
        Intrinsics.checkParameterIsNotNull(positionBuilder, "$receiver");
        // Position 0 is written as 1 and position 2 as 3.
        positionBuilder.setPosition(this.position + 1);
    }
}
