package app.search.result.track

import tracker.data.platform.model.ActionType
import tracker.data.platform.model.AdTarget.AdTargetBuilder

object ScreenshotTrack : (AdTargetBuilder) -> Unit {

    override fun invoke(p1: AdTargetBuilder) {
        p1.apply {
            // Only the action is set; this track leaves target and display style unset.
            action(ActionType.take_screenshot)
        }
    }
}
