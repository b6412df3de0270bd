package search.result.convert

import tracking.event.proto.model.PageEventBuilder
import tracking.event.proto.model.PageType

object SearchResultNotesTracker : (PageEventBuilder) -> Unit {
    override fun invoke(builder: PageEventBuilder) {
        // Sets only the page type for the search result notes page.
        builder.setPageType(PageType.search_result_notes)
    }
}
