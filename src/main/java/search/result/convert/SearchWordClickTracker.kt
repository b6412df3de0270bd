package search.result.convert

import tracking.event.proto.model.ActionType
import tracking.event.proto.model.AdTargetBuilder
import tracking.event.proto.model.DisplayStyle
import tracking.event.proto.model.TargetType

object SearchWordClickTracker : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        builder.setTargetType(TargetType.search_word_target)
        builder.setDisplayStyle(DisplayStyle.search_word_display_style_recommend_query)
        // A click on a search word is reported as a search action, not a click.
        builder.setAction(ActionType.search)
    }
}
