/*
 * Describes a goods card on an ad target builder. The target is always mall goods, the display
 * style depends on whether the item is a recommendation, and the action follows the impression
 * flag.
 */
package app.search.result.track

import lanbevio.search.model.GoodsItem
import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

class GoodsCardTrack(private val goods: GoodsItem, private val impression: Boolean) : (AdTargetBuilder) -> Unit {

    override fun invoke(builder: AdTargetBuilder) {
        builder.apply {
            target(TargetType.mall_goods)
            displayStyle(if (goods.isRecommendGoods) DisplayStyle.search_result_recommend else DisplayStyle.search_result)
            // A true impression flag records an impression, and a false one records a click.
            action(if (impression) ActionType.impression else ActionType.click)
        }
    }
}
