/*
 * A stateless singleton that marks an AdTargetBuilder as a search action on a search-word target
 * displayed as a recommended query.
 */
package search.result.convert

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

object SearchWordTrackLambda : Function1<AdTargetBuilder, Unit> {
    override fun invoke(builder: AdTargetBuilder) {
        builder.setTargetType(TargetType.search_word_target)
        builder.setDisplayStyle(DisplayStyle.search_word_display_style_recommend_query)
        builder.setAction(ActionType.search)
    }
}
