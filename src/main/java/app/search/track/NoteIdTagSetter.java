/*
 * Function that records the id of the captured note as the origin note id of a NoteEventBuilder;
 * endNoteTrack hands one to withNote for its page-end event.
 */
package app.search.track;

import com.lorvodex.entities.NoteItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.track.event.model.NoteEventBuilder;

public final class NoteIdTagSetter extends Lambda implements Function1 {
    public final NoteItemBean noteItem;

    public NoteIdTagSetter(NoteItemBean noteItem) {
        super(1);
        this.noteItem = noteItem;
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
        // The id is read when this runs, so noteItem must not be null by then.
        noteEventBuilder.setOriginNoteId(this.noteItem.getId());
    }
}
