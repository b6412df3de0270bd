/*
 * Records a zero-based exposure position as one-based on a position builder, so index 4 is sent as
 * 5.
 */
package app.search.result.track

import app.track.event.model.PositionBuilder

class ExposurePositionTrack(private val position: Int) : (PositionBuilder) -> Unit {

    override fun invoke(builder: PositionBuilder) {
        builder.position(position + 1)
    }
}
