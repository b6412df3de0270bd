/*
 * Fills a tag target builder with a OneBoxItem's id and the movie tag type; unlike
 * TagTypeTrackLambda it ignores the item's type field.
 */
package search.result.convert

import lanbevio.search.model.OneBoxItem
import app.track.event.model.TagType
import app.track.event.model.TagTargetBuilder as TrackEventBuilder

class MovieTagLambda(private val item: OneBoxItem) : Function1<TrackEventBuilder, Unit> {
    override fun invoke(builder: TrackEventBuilder) {
        fillMovieTag(builder)
    }

    private fun fillMovieTag(builder: TrackEventBuilder) {
        builder.setId(item.id)
        builder.setTagType(TagType.tag_movie)
    }
}
