/*
 * Fills an ad-target builder for a tag at the head of the search results, recorded as an
 * impression when the flag is true and as a click otherwise.
 */
package search.result.convert

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

class TagImpressionTracker(
    private val isImpression: Boolean
) : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        builder.targetType = TargetType.tag
        builder.displayStyle = DisplayStyle.tag_in_search_result_head
        builder.actionType = if (isImpression) ActionType.impression else ActionType.click
    }
}
