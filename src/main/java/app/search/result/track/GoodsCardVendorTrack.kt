/*
 * A stateless object that marks a builder for a click on the vendor shown inside a goods card. The
 * target, display style and action are all fixed.
 */
package app.search.result.track

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

object GoodsCardVendorTrack : (AdTargetBuilder) -> Unit {

    override fun invoke(builder: AdTargetBuilder) {
        builder.apply {
            target(TargetType.mall_vendor)
            displayStyle(DisplayStyle.target_in_goods_card)
            action(ActionType.click)
        }
    }
}
