/*
 * Marks an ad-target builder as a search-onebox impression, picking the target type from the
 * onebox item's type.
 */
package search.result.convert

import lanbevio.search.model.OneBoxItem
import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

class BrandUserTracker(
    private val onebox: OneBoxItem
) : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        // Only an exact match on "brand_user" gives a branding-user target; every other type falls
        // back to a plain user target.
        val brandingUser: TargetType = when {
            onebox.type == "brand_user" -> TargetType.branding_user
            else -> TargetType.user
        }
        builder.targetType = brandingUser
        builder.displayStyle = DisplayStyle.search_onebox
        builder.actionType = ActionType.impression
    }
}
