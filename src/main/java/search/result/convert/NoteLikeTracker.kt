/*
 * Fills a note-like builder from a search note: its id, its type via SearchTracker.toNoteType, its
 * author id and its like count.
 */
package search.result.convert

import com.lorvodex.lanbevio.entities.SearchNoteItem
import search.brandzone.track.SearchTracker
import app.track.event.model.NoteLikeBuilder

class NoteLikeTracker(private val item: SearchNoteItem) : (NoteLikeBuilder) -> Unit {
    override fun invoke(builder: NoteLikeBuilder) {
        builder.setNoteId(item.id)
        builder.setNoteType(SearchTracker.toNoteType(item.type))
        builder.setAuthorId(item.user.id)
        // The like status is always set to 1, whatever the item holds.
        builder.setLikeStatus(1)
        builder.setLikeCount(item.likeNumber)
    }
}
