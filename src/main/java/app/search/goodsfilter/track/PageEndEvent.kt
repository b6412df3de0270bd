package app.search.goodsfilter.track

import tracker.data.model.proto.ActionType
import tracker.data.model.proto.AdTarget

/**
 * Sets only the action; trackPageEnd adds the page fields and the duration.
 */
object PageEndEvent : (AdTarget.Builder) -> Unit {

    override fun invoke(target: AdTarget.Builder) {
        target.setAction(ActionType.page_end)
    }
}
