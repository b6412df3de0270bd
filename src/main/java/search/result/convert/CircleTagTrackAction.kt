/*
 * Writes a sub-box's id, and a tag type derived from its track type string, into a tag-target
 * builder.
 */
package search.result.convert

import app.track.event.model.TagType
import app.track.event.model.TagTargetBuilder as TrackEventBuilder
import lanbevio.search.model.SubBox

class CircleTagTrackAction(private val subBox: SubBox) : Function1<TrackEventBuilder, Unit> {
    override fun invoke(builder: TrackEventBuilder) {
        builder.id(subBox.id)
        // Matching is exact and case-sensitive; any unlisted string, for example "Circle", falls
        // to DEFAULT_11.
        val tagType = when (subBox.trackType) {
            "circle" -> TagType.tag_circle
            "poi" -> TagType.tag_poi
            "dish" -> TagType.tag_food
            "skin" -> TagType.tag_skin
            else -> TagType.DEFAULT_11
        }
        builder.tagType(tagType)
    }
}
