/*
 * Labels a position builder "tag_store" when userType is 3 and "tag_user" for any other value;
 * UserTypeBrandTracker uses the same test.
 */
package search.result.convert

import lanbevio.search.model.RecommendUserInfo
import app.track.event.model.PositionBuilder

class StoreOrUserTagTracker(private val info: RecommendUserInfo) : (PositionBuilder) -> Unit {
    override fun invoke(builder: PositionBuilder) {
        val label = if (3 == info.userType) "tag_store" else "tag_user"
        builder.setLabel(label)
    }
}
