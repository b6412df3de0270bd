/*
 * Writes the index shifted by one as the position, so index 0 is recorded as 1.
 */
package search.result.convert

import app.track.event.model.PositionBuilder

class IncrementedIndexTracker(
    private val index: Int
) : (PositionBuilder) -> Unit {
    override fun invoke(builder: PositionBuilder) {
        builder.position = index + 1
    }
}
