/*
 * Marks an ad-target builder as a click on a user in the plain search-result display style. All
 * values are fixed in one shared object.
 */
package search.result.convert

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

object UserClickTracker : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        builder.setTargetType(TargetType.user)
        builder.setAction(ActionType.click)
        builder.setDisplayStyle(DisplayStyle.search_result)
    }
}
