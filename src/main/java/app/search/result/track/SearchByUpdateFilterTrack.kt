/*
 * Records a search started by changing the filter bar on a goods search result, as one stateless
 * shared object.
 */
package app.search.result.track

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

object SearchByUpdateFilterTrack : (AdTargetBuilder) -> Unit {
    override fun invoke(adTargetBuilder: AdTargetBuilder) {
        adTargetBuilder.apply {
            // Unlike the search-word objects, the target is goods, while the display style names
            // the filter bar.
            actionType = ActionType.search_by_update_filter
            targetType = TargetType.search_result_goods_target
            displayStyle = DisplayStyle.search_word_display_style_in_search_result_filter_bar
        }
    }
}
