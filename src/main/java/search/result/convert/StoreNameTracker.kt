/*
 * Writes a store name into a note-like builder's note-id field.
 */
package search.result.convert

import app.track.event.model.NoteLikeBuilder

class StoreNameTracker(private val name: String) : (NoteLikeBuilder) -> Unit {
    override fun invoke(builder: NoteLikeBuilder) {
        builder.setNoteId(name)
    }
}
