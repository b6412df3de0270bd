package app.search.result.track

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder

object ScreenshotTrack : (AdTargetBuilder) -> Unit {

    override fun invoke(p1: AdTargetBuilder) {
        p1.apply {
            // Only the action is set; this track leaves target and display style unset.
            action(ActionType.take_screenshot)
        }
    }
}
