/*
 * Stateless singleton that sets the search-result-notes page id on a page-event builder.
 */
package search.result.convert

import app.track.event.model.PageEventBuilder
import app.track.event.model.PageType as TrackPageIds

object SearchResultNotesTrackAction : Function1<PageEventBuilder, Unit> {
    override fun invoke(builder: PageEventBuilder) {
        builder.pageId(TrackPageIds.search_result_notes)
    }
}
