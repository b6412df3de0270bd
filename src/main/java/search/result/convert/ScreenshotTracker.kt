/*
 * Marks an ad-target builder as a screenshot taken on the search-result notes target, without
 * setting a display style.
 */
package search.result.convert

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.TargetType

object ScreenshotTracker : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        builder.setAction(ActionType.take_screenshot)
        builder.setTargetType(TargetType.search_result_notes_target)
    }
}
