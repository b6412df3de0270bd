package app.search.result.track

import tracker.proto.event.model.ActionType
import tracker.proto.event.model.AdTargetBuilder
import tracker.proto.event.model.DisplayStyle
import tracker.proto.event.model.TargetType

object SearchWordSearchTrack : (AdTargetBuilder) -> Unit {
    override fun invoke(adTargetBuilder: AdTargetBuilder) {
        adTargetBuilder.apply {
            // Search action on a query recommended for few results; it uses the same target and
            // style as LessResultSearchWordImpressionTrack.
            targetType = TargetType.search_word_target
            displayStyle = DisplayStyle.search_word_display_style_recommend_query_for_less_result
            actionType = ActionType.search
        }
    }
}
