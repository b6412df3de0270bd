package app.search.goodsfilter.track

import tracker.data.model.proto.ActionType
import tracker.data.model.proto.AdEndType
import tracker.data.model.proto.AdTarget
import tracker.data.model.proto.DisplayStyle
import tracker.data.model.proto.TargetType

/**
 * <b>类名称：</b>FilterDoneEvent<br>
 *
 */
class FilterDoneEvent(private val value: AdEndType) : (AdTarget.Builder) -> Unit {
    /**
     * value records how the filter update was finished, as chosen in trackFilterUpdate from its
     * action type.
     */
    override fun invoke(target: AdTarget.Builder) {
        target.setTargetType(TargetType.search_result_goods_target)
        target.setAction(ActionType.search_by_update_filter_done)
        target.setAdEndType(value)
        target.setDisplayStyle(DisplayStyle.search_word_display_style_in_search_result_filter_bar)
    }

}
