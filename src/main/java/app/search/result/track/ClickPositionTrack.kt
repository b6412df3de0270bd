/*
 * Records a zero-based click position as one-based on a position builder, so index 0 is sent as 1.
 */
package app.search.result.track

import app.track.event.model.PositionBuilder

class ClickPositionTrack(private val position: Int) : (PositionBuilder) -> Unit {

    override fun invoke(builder: PositionBuilder) {
        builder.position(position + 1)
    }
}
