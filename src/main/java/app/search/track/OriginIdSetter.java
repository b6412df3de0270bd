/*
 * Function that sets only the origin note id of a NoteEventBuilder from a captured string;
 * trackGoodsAction uses it because a goods event carries no result note of its own.
 */
package app.search.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.track.event.model.NoteEventBuilder;

public final class OriginIdSetter extends Lambda implements Function1 {
    public final String originNoteId;

    public OriginIdSetter(String originNoteId) {
        super(1);
        this.originNoteId = originNoteId;
    }

    /**
     * Untyped Function1 entry point: casts its argument to NoteEventBuilder, so any other type
     * throws ClassCastException, and then returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((NoteEventBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull NoteEventBuilder noteEventBuilder) {
        Intrinsics.checkParameterIsNotNull(noteEventBuilder, "$receiver");
        noteEventBuilder.setOriginNoteId(this.originNoteId);
    }
}
