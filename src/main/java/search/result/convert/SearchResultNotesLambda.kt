/*
 * A stateless singleton that sets a GoodsClickTarget's page type to search result notes; invoke
 * just delegates to fillNotesTrack.
 */
package search.result.convert

import app.track.event.model.GoodsClickTarget
import app.track.event.model.PageType

object SearchResultNotesLambda : Function1<GoodsClickTarget, Unit> {

    override fun invoke(builder: GoodsClickTarget) {
        fillNotesTrack(builder)
    }

    fun fillNotesTrack(builder: GoodsClickTarget) {
        builder.setPageType(PageType.search_result_notes)
    }
}
