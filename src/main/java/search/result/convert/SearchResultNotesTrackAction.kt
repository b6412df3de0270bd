package search.result.convert

import analytics.tracker.model.schema.PageEventBuilder
import analytics.tracker.model.schema.TrackPageIds

/**
 * Stateless, so one shared object sets the fixed page id.
 */
object SearchResultNotesTrackAction : Function1<PageEventBuilder, Unit> {
    override fun invoke(builder: PageEventBuilder) {
        builder.pageId(TrackPageIds.search_result_notes)
    }
}
