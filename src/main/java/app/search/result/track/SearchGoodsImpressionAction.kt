/*
 * A stateless singleton that records an impression on the goods search-result target, displayed
 * with the filter-word style in search results; it takes no input.
 */
package app.search.result.track

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

internal object SearchGoodsImpressionAction : (AdTargetBuilder) -> Unit {
    override operator fun invoke(builder: AdTargetBuilder) {
        builder.action(ActionType.impression)
        builder.target(TargetType.search_result_goods_target)
        builder.displayStyle(DisplayStyle.search_word_display_style_in_search_result_filter_word)
    }

}
