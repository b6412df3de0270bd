package app.search.result.track

import tracker.data.platform.model.ActionType
import tracker.data.platform.model.AdTarget.AdTargetBuilder
import tracker.data.platform.model.DisplayStyle
import tracker.data.platform.model.TargetType

/**
 * Stateless singleton: every call writes the same target, display style and action for filter-word
 * updates.
 */
object SearchResultGoodsTrack : (AdTargetBuilder) -> Unit {

    override fun invoke(p1: AdTargetBuilder) {
        p1.apply {
            target(TargetType.search_result_goods_target)
            displayStyle(DisplayStyle.search_word_display_style_in_search_result_filter_word)
            action(ActionType.search_by_update_filter)
        }
    }
}
