/*
 * Writes the given note id into a note builder and sets nothing else.
 */
package search.result.convert

import app.track.event.model.NoteBuilder

class NoteRefTrackAction(private val noteId: String) : Function1<NoteBuilder, Unit> {
    override fun invoke(builder: NoteBuilder) {
        builder.id(noteId)
    }
}
