/*
 * Copies a search note's id, converted note type, author id and like count into a note builder.
 */
package search.result.convert

import app.track.event.model.NoteBuilder
import search.brandzone.track.SearchTracker
import com.lorvodex.lanbevio.entities.SearchNoteItem

class NoteLikeTrackAction(private val note: SearchNoteItem) : Function1<NoteBuilder, Unit> {
    override fun invoke(builder: NoteBuilder) {
        builder.id(note.id)
        builder.noteType(SearchTracker.toNoteType(note.type))
        builder.userId(note.user.id)
        // The index is fixed at 1 and is not taken from the note.
        builder.index(1)
        builder.likeCount(note.likeNumber)
    }
}
