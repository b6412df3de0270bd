package app.search.goodsfilter.track

import tracker.data.model.proto.ActionType
import tracker.data.model.proto.AdTarget

/**
 * Sets only the action; trackPageView adds the page and search fields.
 */
object PageViewEvent : (AdTarget.Builder) -> Unit {

    override fun invoke(target: AdTarget.Builder) {
        target.setAction(ActionType.pageview)
    }

}
