/*
 * Marks an ad-target builder as a click on a tag in the search-result brand zone; the object is a
 * singleton with no state.
 */
package search.result.convert

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

object TagClickTracker : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        builder.targetType = TargetType.tag
        builder.actionType = ActionType.click
        builder.displayStyle = DisplayStyle.target_in_search_result_brand_zone_tags
    }
}
