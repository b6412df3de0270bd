/*
 * A stateless object that marks a builder for a search run after the filter words change. It fixes
 * the goods target, the filter-word display style and the update-filter action together.
 */
package app.search.result.track

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

object SearchResultGoodsTrack : (AdTargetBuilder) -> Unit {

    override fun invoke(builder: AdTargetBuilder) {
        builder.apply {
            target(TargetType.search_result_goods_target)
            displayStyle(DisplayStyle.search_word_display_style_in_search_result_filter_word)
            action(ActionType.search_by_update_filter)
        }
    }
}
