package search.result.convert

import analytics.tracker.proto.model.ActionType
import analytics.tracker.proto.model.AdTargetBuilder
import analytics.tracker.proto.model.DisplayStyle
import analytics.tracker.proto.model.TargetType

/**
 * Stateless; records a search action on a recommended query word.
 */
object SearchWordTrackLambda : Function1<AdTargetBuilder, Unit> {
    override fun invoke(builder: AdTargetBuilder) {
        builder.setTargetType(TargetType.search_word_target)
        builder.setDisplayStyle(DisplayStyle.search_word_display_style_recommend_query)
        builder.setAction(ActionType.search)
    }
}
