/*
 * Sets only the page-end action; the page fields and duration come from the caller.
 */
package app.search.goodsfilter.track

import app.track.event.model.ActionType
import app.track.event.model.AdTarget

object PageEndEvent : (AdTarget.Builder) -> Unit {

    override fun invoke(target: AdTarget.Builder) {
        target.setAction(ActionType.page_end)
    }
}
