/*
 * Writes the given index as the builder's position unchanged, with no shift applied.
 */
package search.result.convert

import app.track.event.model.PositionBuilder

class IndexTracker(
    private val index: Int
) : (PositionBuilder) -> Unit {
    override fun invoke(builder: PositionBuilder) {
        builder.position = index
    }
}
