/*
 * Fills a tag-target builder with the topic's id as the target and sets the tag type to topic.
 * TagTargetBuilder is imported under the alias TrackEventBuilder.
 */
package search.result.convert

import lanbevio.search.model.NoteTopicItem
import app.track.event.model.TagType
import app.track.event.model.TagTargetBuilder as TrackEventBuilder

class TopicTagTracker(
    private val topic: NoteTopicItem
) : (TrackEventBuilder) -> Unit {
    override fun invoke(builder: TrackEventBuilder) {
        applyTopicTrack(builder)
    }

    private fun applyTopicTrack(builder: TrackEventBuilder) {
        builder.target_id = topic.id
        builder.tag_type = TagType.tag_huati
    }
}
