package app.search.result.track

import tracker.proto.event.model.ActionType
import tracker.proto.event.model.AdTargetBuilder
import tracker.proto.event.model.DisplayStyle
import tracker.proto.event.model.TargetType

/**
 * Impression of a recommended query in the general recommend-query style, not the few-results
 * style.
 */
object SearchWordRecommendImpressionTrack : (AdTargetBuilder) -> Unit {
    override fun invoke(adTargetBuilder: AdTargetBuilder) {
        adTargetBuilder.apply {
            targetType = TargetType.search_word_target
            displayStyle = DisplayStyle.search_word_display_style_recommend_query
            actionType = ActionType.impression
        }
    }
}
