package app.search.result.track

import tracker.data.event.model.GoodsClickTarget
import tracker.data.event.model.TrackPageIds

object NotesArrangementAction : (GoodsClickTarget) -> Unit {
    override operator fun invoke(builder: GoodsClickTarget) {
        applyNotesTarget(builder)
    }

    private fun applyNotesTarget(builder: GoodsClickTarget) {
        // Sets only the page id to the notes result page; arrangement is not touched.
        builder.pageId(TrackPageIds.search_result_notes)
    }

}
