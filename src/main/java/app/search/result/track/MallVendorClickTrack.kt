package app.search.result.track

import tracker.data.platform.model.ActionType
import tracker.data.platform.model.AdTarget.AdTargetBuilder
import tracker.data.platform.model.DisplayStyle
import tracker.data.platform.model.TargetType

/**
 * Stateless singleton for a vendor click in results; differs from GoodsCardVendorTrack only in
 * display style.
 */
object MallVendorClickTrack : (AdTargetBuilder) -> Unit {

    override fun invoke(p1: AdTargetBuilder) {
        p1.apply {
            target(TargetType.mall_vendor)
            displayStyle(DisplayStyle.search_result)
            action(ActionType.click)
        }
    }
}
