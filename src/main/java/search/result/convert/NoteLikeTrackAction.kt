package search.result.convert

import app.track.event.model.NoteBuilder
import search.brandzone.track.SearchTracker
import com.lorvodex.lanbevio.entities.SearchNoteItem
import com.lorvodex.entities.BaseUserBean

class NoteLikeTrackAction(private val note: SearchNoteItem) : Function1<NoteBuilder, Unit> {
    override fun invoke(builder: NoteBuilder) {
        builder.id(note.id)
        builder.noteType(SearchTracker.toNoteType(note.type))
        // The cast throws if note.user is null or not a BaseUserBean.
        builder.userId((note.user as BaseUserBean).id)
        // Index is fixed at 1, whatever the note's place.
        builder.index(1)
        builder.likeCount(note.likeNumber)
    }
}
