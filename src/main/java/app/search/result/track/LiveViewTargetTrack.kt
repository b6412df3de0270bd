/*
 * Records a live-view target shown in a search result vendor card, with the constructor flag
 * choosing the action.
 */
package app.search.result.track

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

class LiveViewTargetTrack(private val isClick: Boolean) : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        builder.apply {
            targetType = TargetType.live_view_page_target
            // true records a click and false an impression; no other action can be produced here.
            actionType =
                if (isClick) ActionType.click else ActionType.impression
            displayStyle = DisplayStyle.search_result_vendor_card
        }
    }
}
