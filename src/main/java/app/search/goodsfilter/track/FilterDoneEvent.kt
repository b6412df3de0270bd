/*
 * Fills an event target for a finished filter update on the search-result goods filter bar; unlike
 * the fixed event objects, it takes its end type from the constructor, which GoodsFilterTracker
 * chooses on each call.
 */
package app.search.goodsfilter.track

import app.track.event.model.ActionType
import app.track.event.model.AdEndType
import app.track.event.model.AdTarget
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

/**
 * <b>类名称：</b>FilterDoneEvent<br>
 *
 */
class FilterDoneEvent(private val value: AdEndType) : (AdTarget.Builder) -> Unit {
    override fun invoke(target: AdTarget.Builder) {
        target.setTargetType(TargetType.search_result_goods_target)
        target.setAction(ActionType.search_by_update_filter_done)
        target.setAdEndType(value)
        target.setDisplayStyle(DisplayStyle.search_word_display_style_in_search_result_filter_bar)
    }

}
