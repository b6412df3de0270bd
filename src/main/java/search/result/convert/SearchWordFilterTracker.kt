/*
 * Fills an ad-target builder for a filter-word event, switching the target type and the action on
 * the single flag.
 */
package search.result.convert

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

class SearchWordFilterTracker(
    private val isFilterWord: Boolean
) : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        val targetType: TargetType = if (isFilterWord) {
            TargetType.search_word_target
        } else {
            TargetType.search_result_notes_target
        }
        builder.targetType = targetType
        // The display style is set only for filter words; otherwise it keeps whatever value the
        // builder already had.
        if (isFilterWord) {
            builder.displayStyle = DisplayStyle.search_word_display_style_in_search_result_filter_word
        }
        // True gives an impression of the word; false gives a search triggered by updating the
        // filter word.
        val actionType: ActionType = if (isFilterWord) {
            ActionType.impression
        } else {
            ActionType.search_by_update_filter_word
        }
        builder.actionType = actionType
    }
}
