package search.result.convert

import com.lorvodex.lanbevio.entities.SearchNoteItem
import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.TargetType

// Only the ad info and the action type are used; the other arguments are accepted but ignored.
class MallBannerTracker(
    private val info: SearchNoteItem.AdInfo,
    payload: SignalPayload,
    private val actionType: ActionType,
    text: String,
    index: Int,
    item: SearchNoteItem?
) : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        // Banner ads and goods ads share this tracker; isBanner alone picks the target type.
        val mallBanner = if (info.isBanner) TargetType.mall_banner else TargetType.mall_goods
        builder.targetType = mallBanner
        // The action type comes from the caller unchanged.
        builder.actionType = actionType
    }
}
