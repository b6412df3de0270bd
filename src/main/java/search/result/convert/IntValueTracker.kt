/*
 * Stores the given value in the builder's index field, leaving the position field untouched.
 */
package search.result.convert

import app.track.event.model.PositionBuilder

class IntValueTracker(
    private val value: Int
) : (PositionBuilder) -> Unit {
    override fun invoke(builder: PositionBuilder) {
        builder.index = value
    }
}
