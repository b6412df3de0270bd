/*
 * Writes the note id supplied at construction into a note builder as its id.
 */
package search.result.convert

import app.track.event.model.NoteBuilder

class NoteIdTrackAction(private val noteId: String) : Function1<NoteBuilder, Unit> {
    override fun invoke(builder: NoteBuilder) {
        builder.id(noteId)
    }
}
