/*
 * Copies the index unchanged into the builder's itemIndex, with no one-based shift.
 */
package app.search.result.track

import app.track.event.model.PositionBuilder

class IndexTrack(private val index: Int) : (PositionBuilder) -> Unit {
    override fun invoke(builder: PositionBuilder) {
        builder.apply {
            itemIndex = index
        }
    }
}
