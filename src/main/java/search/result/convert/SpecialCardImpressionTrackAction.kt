/*
 * Sets a special-card target and an impression or click action on an ad-target builder; unlike the
 * similar actions, it writes no display style.
 */
package search.result.convert

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.TargetType

class SpecialCardImpressionTrackAction(private val isImpression: Boolean) :
    Function1<AdTargetBuilder, Unit> {
    override fun invoke(builder: AdTargetBuilder) {
        builder.targetType(TargetType.special_card)
        val impression = if (isImpression) {
            ActionType.impression
        } else {
            ActionType.click
        }
        builder.actionType(impression)
    }
}
