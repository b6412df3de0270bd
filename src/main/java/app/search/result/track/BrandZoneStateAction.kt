/*
 * Acts as a configuration lambda for AdTargetBuilder: every invoke sets the same branding-user
 * target and brand-zone display style, and only the action type varies with state.
 */
package app.search.result.track

import lanbevio.search.model.AdInfo
import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

/**
 * The brand zone being unfolded (state true) or folded (false): an impression of the brand zone
 * user when it opens, a click when it closes.
 */
class BrandZoneStateAction(private val state: Boolean, private val info: AdInfo) : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        builder.target(TargetType.branding_user)
        builder.displayStyle(DisplayStyle.target_in_search_result_brand_zone)
        builder.action(if (state) ActionType.impression else ActionType.click)
    }
}
