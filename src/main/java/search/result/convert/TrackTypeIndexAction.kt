/*
 * Writes a sub-box's track type as the name, and the given index unchanged as the position, on a
 * position builder.
 */
package search.result.convert

import app.track.event.model.PositionBuilder
import lanbevio.search.model.SubBox

class TrackTypeIndexAction(private val subBox: SubBox, private val index: Int) :
    Function1<PositionBuilder, Unit> {
    override fun invoke(builder: PositionBuilder) {
        builder.name(subBox.trackType)
        builder.position(index)
    }
}
