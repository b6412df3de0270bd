/*
 * Marks an impression of a recommended search word shown when results are few, as one stateless
 * object shared by every caller.
 */
package app.search.result.track

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

object LessResultSearchWordImpressionTrack : (AdTargetBuilder) -> Unit {
    override fun invoke(adTargetBuilder: AdTargetBuilder) {
        adTargetBuilder.apply {
            targetType = TargetType.search_word_target
            // SearchWordSearchTrack uses the same display style but records a search instead of an
            // impression.
            displayStyle = DisplayStyle.search_word_display_style_recommend_query_for_less_result
            actionType = ActionType.impression
        }
    }
}
