package search.result.convert

import analytics.tracker.model.schema.ActionType
import analytics.tracker.model.schema.AdTargetBuilder
import analytics.tracker.model.schema.DisplayStyle
import analytics.tracker.model.schema.TargetType
import lanbevio.search.model.OneBoxItem

class ArMakeupOneboxTrackAction(private val info: OneBoxItem) :
    Function1<AdTargetBuilder, Unit> {
    override fun invoke(builder: AdTargetBuilder) {
        // The AR target needs both showAR and a non-empty action; failing either falls back to
        // tag.
        val targetType = if (info.showAR && info.action.isNotEmpty()) {
            TargetType.ar_makeup_target
        } else {
            TargetType.tag
        }
        builder.targetType(targetType)
        builder.displayStyle(DisplayStyle.search_onebox)
        // Always impression; there is no click branch here.
        builder.actionType(ActionType.impression)
    }
}
