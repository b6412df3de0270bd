/*
 * Sets a tag target builder's id and a tag type derived from a OneBoxItem.
 */
package search.result.convert

import lanbevio.search.model.OneBoxItem
import app.track.event.model.TagType
import app.track.event.model.TagTargetBuilder as TrackEventBuilder

class TagTypeTrackLambda(private val item: OneBoxItem) : Function1<TrackEventBuilder, Unit> {
    override fun invoke(builder: TrackEventBuilder) {
        fillTrack(builder)
    }

    private fun fillTrack(builder: TrackEventBuilder) {
        builder.setId(item.id)

        // poi and any unlisted type map to tag_poi, event maps to tag_carnival, and brand maps to
        // TAG_TYPE_SPV when trackType is spv, otherwise tag_brand.
        val tagType = when (item.type) {
            "poi" -> TagType.tag_poi
            "brand" -> {
                if (item.trackType == "spv") {
                    TagType.TAG_TYPE_SPV
                } else {
                    TagType.tag_brand
                }
            }
            "event" -> TagType.tag_carnival
            else -> TagType.tag_poi
        }
        builder.setTagType(tagType)
    }
}
