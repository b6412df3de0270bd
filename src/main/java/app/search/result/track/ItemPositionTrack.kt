/*
 * Records a zero-based item position as one-based on a position builder, so index 2 is sent as 3.
 */
package app.search.result.track

import app.track.event.model.PositionBuilder

class ItemPositionTrack(private val position: Int) : (PositionBuilder) -> Unit {

    override fun invoke(builder: PositionBuilder) {
        builder.position(position + 1)
    }
}
