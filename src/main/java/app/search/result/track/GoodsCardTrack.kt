package app.search.result.track

import lanbevio.search.model.GoodsItem
import tracker.data.platform.model.ActionType
import tracker.data.platform.model.AdTarget.AdTargetBuilder
import tracker.data.platform.model.DisplayStyle
import tracker.data.platform.model.TargetType

class GoodsCardTrack(private val goods: GoodsItem, private val impression: Boolean) : (AdTargetBuilder) -> Unit {

    override fun invoke(p1: AdTargetBuilder) {
        p1.apply {
            target(TargetType.mall_goods)
            // Recommended goods get their own display style, which separates them from regular
            // results.
            displayStyle(if (goods.isRecommendGoods) DisplayStyle.search_result_recommend else DisplayStyle.search_result)
            // One class covers both exposure and click; the impression flag picks which.
            action(if (impression) ActionType.impression else ActionType.click)
        }
    }
}
