package search.result.convert

import analytics.tracker.model.schema.ActionType
import analytics.tracker.model.schema.AdTargetBuilder
import analytics.tracker.model.schema.DisplayStyle
import analytics.tracker.model.schema.TargetType

class LiveSearchResultImpressionTrackAction(private val isImpression: Boolean) :
    Function1<AdTargetBuilder, Unit> {
    override fun invoke(builder: AdTargetBuilder) {
        // Target and display style are fixed for live results; the flag only switches between
        // impression and click.
        builder.targetType(TargetType.live)
        builder.displayStyle(DisplayStyle.search_result)
        val impression = if (isImpression) {
            ActionType.impression
        } else {
            ActionType.click
        }
        builder.actionType(impression)
    }
}
