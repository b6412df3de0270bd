/*
 * Sets only the page-view action, leaving the page and search fields to
 * GoodsFilterTracker.trackPageView.
 */
package app.search.goodsfilter.track

import app.track.event.model.ActionType
import app.track.event.model.AdTarget

object PageViewEvent : (AdTarget.Builder) -> Unit {

    override fun invoke(target: AdTarget.Builder) {
        target.setAction(ActionType.pageview)
    }

}
