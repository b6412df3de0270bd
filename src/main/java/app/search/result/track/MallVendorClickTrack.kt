/*
 * A stateless object that marks a builder for a vendor click in the search result. It fixes the
 * mall-vendor target, the search-result display style and the click action.
 */
package app.search.result.track

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

object MallVendorClickTrack : (AdTargetBuilder) -> Unit {

    override fun invoke(builder: AdTargetBuilder) {
        builder.apply {
            target(TargetType.mall_vendor)
            displayStyle(DisplayStyle.search_result)
            action(ActionType.click)
        }
    }
}
