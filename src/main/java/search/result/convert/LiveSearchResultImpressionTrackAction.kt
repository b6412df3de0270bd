/*
 * Sets a live target with the search-result display style on an ad-target builder, plus an action
 * type chosen by the constructor flag.
 */
package search.result.convert

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

class LiveSearchResultImpressionTrackAction(private val isImpression: Boolean) :
    Function1<AdTargetBuilder, Unit> {
    override fun invoke(builder: AdTargetBuilder) {
        builder.targetType(TargetType.live)
        builder.displayStyle(DisplayStyle.search_result)
        // True records an impression and false records a click, so no other action can be
        // produced.
        val impression = if (isImpression) {
            ActionType.impression
        } else {
            ActionType.click
        }
        builder.actionType(impression)
    }
}
