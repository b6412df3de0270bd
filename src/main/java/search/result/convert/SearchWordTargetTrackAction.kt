/*
 * Sets the search-word target, a caller-chosen action type and a fixed search-word display style
 * on an ad-target builder.
 */
package search.result.convert

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

class SearchWordTargetTrackAction(private val actionType: ActionType) : Function1<AdTargetBuilder, Unit> {
    override fun invoke(builder: AdTargetBuilder) {
        builder.targetType(TargetType.search_word_target)
        builder.actionType(actionType)
        builder.displayStyle(DisplayStyle.search_word_display_after_discovery_return)
    }
}
