package search.result.convert

import tracking.event.proto.model.ActionType
import tracking.event.proto.model.AdTargetBuilder
import tracking.event.proto.model.TargetType

/**
 * No display style is set; action and target alone describe the screenshot.
 */
object ScreenshotTracker : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        builder.setAction(ActionType.take_screenshot)
        builder.setTargetType(TargetType.search_result_notes_target)
    }
}
