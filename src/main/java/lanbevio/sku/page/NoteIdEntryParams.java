/*
 * Writes the note id given at construction into a note-track builder.
 * SkuTrackHelper.trackLiveRoomEntry uses it for the live impression event, and NoteIdParams does
 * the same for the click event.
 */
package lanbevio.sku.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.NoteTrackBuilder;

public final class NoteIdEntryParams extends Lambda implements Function1 {
    public final String noteId;

    @Override
    public Object invoke(Object builder) {
        invoke((NoteTrackBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(NoteTrackBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setNoteId(noteId);
    }

    public NoteIdEntryParams(String noteId) {
        super(1);
        this.noteId = noteId;
    }
}
