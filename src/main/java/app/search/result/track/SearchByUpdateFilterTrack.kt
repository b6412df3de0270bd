package app.search.result.track

import tracker.proto.event.model.ActionType
import tracker.proto.event.model.AdTargetBuilder
import tracker.proto.event.model.DisplayStyle
import tracker.proto.event.model.TargetType

/**
 * Reports a search started by changing the filter bar, logged against the goods result target.
 */
object SearchByUpdateFilterTrack : (AdTargetBuilder) -> Unit {
    override fun invoke(adTargetBuilder: AdTargetBuilder) {
        adTargetBuilder.apply {
            actionType = ActionType.search_by_update_filter
            targetType = TargetType.search_result_goods_target
            displayStyle = DisplayStyle.search_word_display_style_in_search_result_filter_bar
        }
    }
}
