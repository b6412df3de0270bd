/*
 * Sets the position section of a comment event from the zero-based adapter index that
 * CommentTrackHelper.trackComment captures.
 */
package sku.comments;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.Position;

public final class CommentPositionTrack extends Lambda implements Function1 {
    public final int $position;

    public CommentPositionTrack(int i) {
        super(1);
        this.$position = i;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Position.Builder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Position.Builder positionBuilder) {
        Intrinsics.checkParameterIsNotNull(positionBuilder, "$receiver");
        // Reported positions are one-based: adapter index 0 becomes 1, and index 4 becomes 5.
        positionBuilder.setPosition(this.$position + 1);
    }
}
