/*
 * Copies a search note's author id, note type and note id into a note-track builder. The note type
 * first passes through SearchTracker.toNoteType, which turns it into the tracking enum.
 */
package lanbevio.sku.page;

import com.lorvodex.lanbevio.entities.SearchNoteItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.search.track.SearchTracker;

import app.track.event.model.NoteTrackBuilder;

public final class NoteUserParams extends Lambda implements Function1 {
    public final SearchNoteItem data;

    @Override
    public Object invoke(Object builder) {
        invoke((NoteTrackBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(NoteTrackBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        // data.getUser() is read without a null check, so the note must carry a user.
        builder.setAuthorId(data.getUser().getId());
        builder.setNoteType(SearchTracker.INSTANCE.toNoteType(data.getType()));
        builder.setNoteId(data.getId());
    }

    public NoteUserParams(SearchNoteItem data) {
        super(1);
        this.data = data;
    }
}
