/*
 * Marks a page-event builder as the search entry page, with the source set to the fixed string
 * "community".
 */
package search.result.convert

import app.track.event.model.PageEventBuilder
import app.track.event.model.PageType

object SearchEntryTracker : (PageEventBuilder) -> Unit {
    override fun invoke(builder: PageEventBuilder) {
        builder.pageType = PageType.search_entry
        builder.pageSource = "community"
    }
}
