/*
 * A stateless object that marks a builder for a search started from a recommended query. It fixes
 * the search-word target, the display style and the search action.
 */
package app.search.result.track

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

object SearchWordTrack : (AdTargetBuilder) -> Unit {

    override fun invoke(builder: AdTargetBuilder) {
        builder.apply {
            target(TargetType.search_word_target)
            displayStyle(DisplayStyle.search_word_display_style_recommend_query)
            action(ActionType.search)
        }
    }
}
