package search.result.convert

import tracking.event.proto.model.ActionType
import tracking.event.proto.model.AdTargetBuilder
import tracking.event.proto.model.DisplayStyle
import tracking.event.proto.model.TargetType

/**
 * Impression twin of SearchWordClickTracker: same target and display style, only the action
 * differs.
 */
object SearchWordExposureTracker : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        builder.setTargetType(TargetType.search_word_target)
        builder.setDisplayStyle(DisplayStyle.search_word_display_style_recommend_query)
        builder.setAction(ActionType.impression)
    }
}
