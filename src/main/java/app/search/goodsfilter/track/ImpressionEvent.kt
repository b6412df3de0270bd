package app.search.goodsfilter.track

import tracker.data.model.proto.ActionType
import tracker.data.model.proto.AdTarget
import tracker.data.model.proto.DisplayStyle
import tracker.data.model.proto.TargetType

/**
 * Marks a filter bar impression; trackFilterOptions adds the shown options on the search target.
 */
object ImpressionEvent : (AdTarget.Builder) -> Unit {

    override fun invoke(target: AdTarget.Builder) {
        target.setTargetType(TargetType.search_result_goods_target)
        target.setAction(ActionType.impression)
        target.setDisplayStyle(DisplayStyle.search_word_display_style_in_search_result_filter_bar)
    }

}
