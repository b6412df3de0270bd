/*
 * Marks an impression of a recommended search word in the normal results, as one stateless shared
 * object.
 */
package app.search.result.track

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

object SearchWordRecommendImpressionTrack : (AdTargetBuilder) -> Unit {
    override fun invoke(adTargetBuilder: AdTargetBuilder) {
        adTargetBuilder.apply {
            targetType = TargetType.search_word_target
            // Differs from LessResultSearchWordImpressionTrack only in this display style; target
            // type and action are the same.
            displayStyle = DisplayStyle.search_word_display_style_recommend_query
            actionType = ActionType.impression
        }
    }
}
