/*
 * Acts as a configuration lambda for AdTargetBuilder that always sets the live view page target
 * and an impression action, while the flag only switches the display style.
 */
package app.search.result.track

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

/**
 * Impression of a live room card among the goods results; showWithTrackId sends it in the
 * result style that carries the track id, otherwise in the vendor card style.
 */
class LiveItemShowAction(private val showWithTrackId: Boolean) : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        builder.target(TargetType.live_view_page_target)
        builder.displayStyle(if (showWithTrackId) DisplayStyle.search_result else DisplayStyle.search_result_vendor_card)
        builder.action(ActionType.impression)
    }
}
