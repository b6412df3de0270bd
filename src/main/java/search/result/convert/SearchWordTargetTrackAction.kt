package search.result.convert

import analytics.tracker.model.schema.ActionType
import analytics.tracker.model.schema.AdTargetBuilder
import analytics.tracker.model.schema.DisplayStyle
import analytics.tracker.model.schema.TargetType

/**
 * Caller picks the action type; target and display style are always the same fixed pair.
 */
class SearchWordTargetTrackAction(private val actionType: ActionType) : Function1<AdTargetBuilder, Unit> {
    override fun invoke(builder: AdTargetBuilder) {
        builder.targetType(TargetType.search_word_target)
        builder.actionType(actionType)
        builder.displayStyle(DisplayStyle.search_word_display_after_discovery_return)
    }
}
