/*
 * Writes a one-based position into a position builder from a zero-based index.
 */
package search.result.convert

import app.track.event.model.PositionBuilder

class NoteIndexTracker(private val index: Int) : (PositionBuilder) -> Unit {
    override fun invoke(builder: PositionBuilder) {
        // Index 0 becomes position 1.
        builder.setPosition(index + 1)
    }
}
