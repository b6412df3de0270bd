/*
 * Stateless singleton that only sets the page-end action type on an ad-target builder, leaving
 * target and style unset.
 */
package search.result.convert

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder

object PageEndTrackAction : Function1<AdTargetBuilder, Unit> {
    override fun invoke(builder: AdTargetBuilder) {
        builder.actionType(ActionType.page_end)
    }
}
