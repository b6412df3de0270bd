/*
 * Marks an ad target as a mall banner shown in search results, with the action chosen by the
 * impression flag passed to the constructor.
 */
package app.search.result.track

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

class BannerExposureAction(private val impression: Boolean) : (AdTargetBuilder) -> Unit {
    override operator fun invoke(builder: AdTargetBuilder) {
        builder.target(TargetType.mall_banner)
        builder.displayStyle(DisplayStyle.banner_in_search_result)
        // A true flag records an impression and a false flag records a click.
        builder.action(if (impression) ActionType.impression else ActionType.click)
    }

}
