/*
 * Writes a one-based position into a PositionBuilder.
 */
package search.result.convert

import app.track.event.model.PositionBuilder

class PositionLambda(private val position: Int) : Function1<PositionBuilder, Unit> {
    override fun invoke(builder: PositionBuilder) {
        // Index 0 is recorded as 1, index 4 as 5.
        builder.setPosition(position + 1)
    }
}
