package app.search.result.track

import tracker.proto.event.model.ActionType
import tracker.proto.event.model.AdTargetBuilder
import tracker.proto.event.model.DisplayStyle
import tracker.proto.event.model.TargetType

class LiveViewTargetTrack(private val isClick: Boolean) : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        builder.apply {
            targetType = TargetType.live_view_page_target
            // A true isClick records a click and false an impression; no other action type is
            // produced.
            actionType =
                if (isClick) ActionType.click else ActionType.impression
            displayStyle = DisplayStyle.search_result_vendor_card
        }
    }
}
