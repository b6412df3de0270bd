/*
 * Sets a mall-banner target with the search-result display style on an ad-target builder, plus an
 * impression or click action.
 */
package search.result.convert

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

class MallBannerImpressionTrackAction(private val isImpression: Boolean) :
    Function1<AdTargetBuilder, Unit> {
    override fun invoke(builder: AdTargetBuilder) {
        builder.targetType(TargetType.mall_banner)
        builder.displayStyle(DisplayStyle.search_result)
        // The flag picks the action: true gives impression, false gives click.
        val impression = if (isImpression) {
            ActionType.impression
        } else {
            ActionType.click
        }
        builder.actionType(impression)
    }
}
