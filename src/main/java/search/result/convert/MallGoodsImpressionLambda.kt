/*
 * Marks an AdTargetBuilder as a mall-goods target shown in search results, recording either an
 * impression or a click.
 */
package search.result.convert

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

class MallGoodsImpressionLambda(private val isImpression: Boolean) :
    Function1<AdTargetBuilder, Unit> {
    override fun invoke(builder: AdTargetBuilder) {
        builder.setTargetType(TargetType.mall_goods)
        builder.setDisplayStyle(DisplayStyle.search_result)
        builder.setAction(
            if (isImpression) {
                ActionType.impression
            } else {
                ActionType.click
            }
        )
    }
}
