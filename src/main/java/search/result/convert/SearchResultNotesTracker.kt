/*
 * Tags a page-event builder with the search-result-notes page type from one stateless shared
 * object.
 */
package search.result.convert

import app.track.event.model.PageEventBuilder
import app.track.event.model.PageType

object SearchResultNotesTracker : (PageEventBuilder) -> Unit {
    override fun invoke(builder: PageEventBuilder) {
        builder.setPageType(PageType.search_result_notes)
    }
}
