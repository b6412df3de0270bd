/*
 * Sets a target type, the onebox display style and an impression action on an ad-target builder
 * for a onebox item.
 */
package search.result.convert

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType
import lanbevio.search.model.OneBoxItem

class ArMakeupOneboxTrackAction(private val info: OneBoxItem) :
    Function1<AdTargetBuilder, Unit> {
    override fun invoke(builder: AdTargetBuilder) {
        // The AR makeup target needs both the AR flag and a non-empty action; if either is
        // missing, the target falls back to tag.
        val targetType = if (info.showAR && info.action.isNotEmpty()) {
            TargetType.ar_makeup_target
        } else {
            TargetType.tag
        }
        builder.targetType(targetType)
        builder.displayStyle(DisplayStyle.search_onebox)
        builder.actionType(ActionType.impression)
    }
}
