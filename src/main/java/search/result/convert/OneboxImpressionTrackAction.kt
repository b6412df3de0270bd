/*
 * Sets a tag target with the onebox display style on an ad-target builder, and records either an
 * impression or a click.
 */
package search.result.convert

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

class OneboxImpressionTrackAction(private val isImpression: Boolean) :
    Function1<AdTargetBuilder, Unit> {
    override fun invoke(builder: AdTargetBuilder) {
        builder.targetType(TargetType.tag)
        builder.displayStyle(DisplayStyle.search_onebox)
        // Passing false yields click, so one class covers both events.
        val impression = if (isImpression) {
            ActionType.impression
        } else {
            ActionType.click
        }
        builder.actionType(impression)
    }
}
