package app.search.result.track

import tracker.proto.event.model.ActionType
import tracker.proto.event.model.AdTargetBuilder

object PageviewTrack : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        // Sets only actionType; other target fields keep whatever the builder already holds.
        builder.actionType = ActionType.pageview
    }
}
