package search.result.convert

import analytics.tracker.proto.model.ActionType
import analytics.tracker.proto.model.AdTargetBuilder
import analytics.tracker.proto.model.DisplayStyle
import analytics.tracker.proto.model.TargetType

/**
 * Shares one target type and display style for both events; only the action differs.
 */
class MallGoodsImpressionLambda(private val isImpression: Boolean) :
    Function1<AdTargetBuilder, Unit> {
    override fun invoke(builder: AdTargetBuilder) {
        builder.setTargetType(TargetType.mall_goods)
        builder.setDisplayStyle(DisplayStyle.search_result)
        // true records an impression, false a click.
        builder.setAction(
            if (isImpression) {
                ActionType.impression
            } else {
                ActionType.click
            }
        )
    }
}
