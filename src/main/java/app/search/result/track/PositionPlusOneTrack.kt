/*
 * Works like IndexPlusOneTrack: it writes index plus one as position, so index 4 gives 5.
 */
package app.search.result.track

import app.track.event.model.PositionBuilder

class PositionPlusOneTrack(private val index: Int) : (PositionBuilder) -> Unit {
    override fun invoke(builder: PositionBuilder) {
        builder.apply {
            position = this@PositionPlusOneTrack.index + 1
        }
    }
}
