package app.search.result.track

import tracker.data.platform.model.ActionType
import tracker.data.platform.model.AdTarget.AdTargetBuilder
import tracker.data.platform.model.DisplayStyle
import tracker.data.platform.model.TargetType

/**
 * Vendor click from inside a goods card; MallVendorClickTrack uses the search_result style
 * instead.
 */
object GoodsCardVendorTrack : (AdTargetBuilder) -> Unit {

    override fun invoke(p1: AdTargetBuilder) {
        p1.apply {
            target(TargetType.mall_vendor)
            displayStyle(DisplayStyle.target_in_goods_card)
            action(ActionType.click)
        }
    }
}
