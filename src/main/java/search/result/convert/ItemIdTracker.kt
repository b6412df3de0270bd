/*
 * Copies a OneBoxItem's id into a user-id builder, reading it each time the tracker runs.
 */
package search.result.convert

import lanbevio.search.model.OneBoxItem
import app.track.event.model.UserIdTrackBuilder

class ItemIdTracker(private val item: OneBoxItem) : (UserIdTrackBuilder) -> Unit {
    override fun invoke(builder: UserIdTrackBuilder) {
        builder.setId(item.id)
    }
}
