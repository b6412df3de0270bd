/*
 * A stateless singleton that points a goods click target at the notes search-result page id;
 * PageType is imported under the TrackPageIds alias.
 */
package app.search.result.track

import app.track.event.model.GoodsClickTarget
import app.track.event.model.PageType as TrackPageIds

object NotesArrangementAction : (GoodsClickTarget) -> Unit {
    override operator fun invoke(builder: GoodsClickTarget) {
        applyNotesTarget(builder)
    }

    private fun applyNotesTarget(builder: GoodsClickTarget) {
        builder.pageId(TrackPageIds.search_result_notes)
    }

}
