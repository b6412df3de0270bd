/*
 * Marks an event target as a filter reset on the search-result goods filter bar, with the same
 * target type and display style as the update event but the reset action.
 */
package app.search.goodsfilter.track

import app.track.event.model.ActionType
import app.track.event.model.DisplayStyle
import app.track.event.model.AdTarget
import app.track.event.model.TargetType

object ResetFilterEvent : (AdTarget.Builder) -> Unit {

    override fun invoke(target: AdTarget.Builder) {
        target.setTargetType(TargetType.search_result_goods_target)
        target.setAction(ActionType.search_by_update_filter_reset)
        target.setDisplayStyle(DisplayStyle.search_word_display_style_in_search_result_filter_bar)
    }

}
