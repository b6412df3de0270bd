package app.search.result.track

import tracker.proto.event.model.ActionType
import tracker.proto.event.model.AdTargetBuilder
import tracker.proto.event.model.DisplayStyle
import tracker.proto.event.model.TargetType

/**
 * Impression of a query recommended for few results; SearchWordSearchTrack pairs with it using the
 * same target and style.
 */
object LessResultSearchWordImpressionTrack : (AdTargetBuilder) -> Unit {
    override fun invoke(adTargetBuilder: AdTargetBuilder) {
        adTargetBuilder.apply {
            targetType = TargetType.search_word_target
            displayStyle = DisplayStyle.search_word_display_style_recommend_query_for_less_result
            actionType = ActionType.impression
        }
    }
}
