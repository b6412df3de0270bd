/*
 * Copies a OneBoxItem's trackType unchanged into a PositionBuilder, without checking its value.
 */
package search.result.convert

import lanbevio.search.model.OneBoxItem
import app.track.event.model.PositionBuilder

class TrackTypeLambda(private val item: OneBoxItem) : Function1<PositionBuilder, Unit> {
    override fun invoke(builder: PositionBuilder) {
        builder.setTrackType(item.trackType)
    }
}
