/*
 * Writes a fixed integer, given at construction, as the position on a position builder.
 */
package search.result.convert

import app.track.event.model.PositionBuilder

class IntTrackAction(private val value: Int) :
    Function1<PositionBuilder, Unit> {
    override fun invoke(builder: PositionBuilder) {
        builder.position(value)
    }
}
