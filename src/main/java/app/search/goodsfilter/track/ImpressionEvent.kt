/*
 * Marks an event target as an impression of the search-result goods filter bar; GoodsFilterTracker
 * passes it when reporting which filter options were shown.
 */
package app.search.goodsfilter.track

import app.track.event.model.ActionType
import app.track.event.model.AdTarget
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

object ImpressionEvent : (AdTarget.Builder) -> Unit {

    override fun invoke(target: AdTarget.Builder) {
        target.setTargetType(TargetType.search_result_goods_target)
        target.setAction(ActionType.impression)
        target.setDisplayStyle(DisplayStyle.search_word_display_style_in_search_result_filter_bar)
    }

}
