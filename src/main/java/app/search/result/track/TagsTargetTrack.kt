package app.search.result.track

import tracker.proto.event.model.ActionType
import tracker.proto.event.model.AdTargetBuilder
import tracker.proto.event.model.DisplayStyle
import tracker.proto.event.model.TargetType

/**
 * Tag click in the brand zone. All fields are fixed, so one shared object serves every call.
 */
object TagsTargetTrack : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        builder.apply {
            targetType = TargetType.tag
            actionType = ActionType.click
            displayStyle = DisplayStyle.target_in_search_result_brand_zone_tags
        }
    }
}
