/*
 * A stateless singleton that records a share-attempt action on the search result notes target,
 * with no display style set.
 */
package search.result.convert

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.TargetType

object ShareAttemptTrackLambda : Function1<AdTargetBuilder, Unit> {
    override fun invoke(builder: AdTargetBuilder) {
        builder.setTargetType(TargetType.search_result_notes_target)
        builder.setAction(ActionType.share_attempt)
    }
}
