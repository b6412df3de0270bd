/*
 * Marks a click on a tag in a search brand-zone, setting target type, action and display style
 * together in one stateless shared object.
 */
package app.search.result.track

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

object TagsTargetTrack : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        builder.apply {
            targetType = TargetType.tag
            actionType = ActionType.click
            displayStyle = DisplayStyle.target_in_search_result_brand_zone_tags
        }
    }
}
