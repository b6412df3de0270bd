/*
 * When invoked as a function, fills an ActionBuilder with a note's like-event fields: the note id,
 * the mapped note type, the author's user id, a fixed source_type of 1 and the like count.
 */
package search.result.convert

import com.lorvodex.lanbevio.entities.SearchNoteItem
import search.brandzone.track.SearchTracker
import app.track.event.model.ActionBuilder

class NoteLikeActionTracker(
    private val item: SearchNoteItem
) : (ActionBuilder) -> Unit {
    override fun invoke(builder: ActionBuilder) {
        builder.note_id = item.id
        // The note type passes through SearchTracker.toNoteType rather than the raw item type.
        builder.note_type = SearchTracker.toNoteType(item.type)
        builder.user_id = item.user.id
        builder.source_type = 1
        builder.like_number = item.likeNumber
    }
}
