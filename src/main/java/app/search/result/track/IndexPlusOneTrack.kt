/*
 * Writes a one-based position into a position builder from a zero-based index.
 */
package app.search.result.track

import app.track.event.model.PositionBuilder

class IndexPlusOneTrack(private val index: Int) : (PositionBuilder) -> Unit {
    override fun invoke(builder: PositionBuilder) {
        builder.apply {
            // Index 0 becomes position 1.
            position = this@IndexPlusOneTrack.index + 1
        }
    }
}
