/*
 * Records an impression of a recommended-query search word. It matches SearchWordClickTracker in
 * target and display style and differs only in action.
 */
package search.result.convert

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

object SearchWordExposureTracker : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        builder.setTargetType(TargetType.search_word_target)
        builder.setDisplayStyle(DisplayStyle.search_word_display_style_recommend_query)
        builder.setAction(ActionType.impression)
    }
}
