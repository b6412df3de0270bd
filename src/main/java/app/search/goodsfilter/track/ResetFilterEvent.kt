package app.search.goodsfilter.track

import tracker.data.model.proto.ActionType
import tracker.data.model.proto.DisplayStyle
import tracker.data.model.proto.AdTarget
import tracker.data.model.proto.TargetType

/**
 * This object holds no state, so one shared instance serves every reset event in the goods filter
 * bar.
 */
object ResetFilterEvent : (AdTarget.Builder) -> Unit {

    override fun invoke(target: AdTarget.Builder) {
        target.setTargetType(TargetType.search_result_goods_target)
        target.setAction(ActionType.search_by_update_filter_reset)
        target.setDisplayStyle(DisplayStyle.search_word_display_style_in_search_result_filter_bar)
    }

}
