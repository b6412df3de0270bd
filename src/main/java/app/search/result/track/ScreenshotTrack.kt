/*
 * A stateless object that sets only the take-screenshot action on an ad target builder. It leaves
 * the target and display style as they were.
 */
package app.search.result.track

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder

object ScreenshotTrack : (AdTargetBuilder) -> Unit {

    override fun invoke(builder: AdTargetBuilder) {
        builder.apply {
            action(ActionType.take_screenshot)
        }
    }
}
