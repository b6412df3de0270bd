/*
 * Records an impression, not a click, of the mall vendor in the search onebox style. It differs
 * from MallVendorClickTracker in both action and display style.
 */
package search.result.convert

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

object MallVendorOneboxTracker : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        builder.setTargetType(TargetType.mall_vendor)
        builder.setDisplayStyle(DisplayStyle.search_onebox)
        builder.setAction(ActionType.impression)
    }
}
