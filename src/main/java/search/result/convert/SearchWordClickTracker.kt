/*
 * Records a search action on a recommended-query search word. SearchWordExposureTracker sets the
 * same target and style but uses impression instead.
 */
package search.result.convert

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

object SearchWordClickTracker : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        builder.setTargetType(TargetType.search_word_target)
        builder.setDisplayStyle(DisplayStyle.search_word_display_style_recommend_query)
        builder.setAction(ActionType.search)
    }
}
