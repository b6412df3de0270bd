/*
 * Function that fills a NoteEventBuilder for a result note. The note's own id, type and author id
 * are taken from the captured NoteItemBean, and the origin id comes from a separately captured
 * string that names the note the search started from; trackNoteAction builds one.
 */
package app.search.track;

import com.lorvodex.entities.NoteItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.track.event.model.NoteEventBuilder;

public final class NoteOriginSetter extends Lambda implements Function1 {
    public final NoteItemBean noteItem;
    public final String originNoteId;

    public NoteOriginSetter(NoteItemBean noteItem, String originNoteId) {
        super(1);
        this.noteItem = noteItem;
        this.originNoteId = originNoteId;
    }

    @Override
    public Object invoke(Object o) {
        invoke((NoteEventBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull NoteEventBuilder noteEventBuilder) {
        Intrinsics.checkParameterIsNotNull(noteEventBuilder, "$receiver");
        // The note id and the origin id are different values: for example, result note B found
        // from note A gets noteId B and originNoteId A.
        noteEventBuilder.setNoteId(this.noteItem.getId());
        // A null or unknown type becomes UNRECOGNIZED.
        noteEventBuilder.setNoteType(SearchTracker.noteTypeOf(SearchTracker.INSTANCE, this.noteItem.getType()));
        // Reads the user field directly, so the note must have a non-null user or this throws.
        noteEventBuilder.setAuthorId(this.noteItem.user.getId());
        noteEventBuilder.setOriginNoteId(this.originNoteId);
    }
}
