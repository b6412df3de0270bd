/*
 * Fills an ad-target builder for a rewritten search word in the results, recording an impression
 * when the flag is true and a search otherwise.
 */
package search.result.convert

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

class SearchWordRewriteTracker(
    private val isImpression: Boolean
) : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        builder.targetType = TargetType.search_word_target
        builder.actionType = if (isImpression) ActionType.impression else ActionType.search
        builder.displayStyle = DisplayStyle.search_word_rewrite_in_search_result
    }
}
