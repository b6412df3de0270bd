/*
 * Writes the onebox item's id into a user builder for every type except "brand_user", the
 * complement of BrandUserIdTrackAction.
 */
package search.result.convert

import app.track.event.model.UserBuilder
import lanbevio.search.model.OneBoxItem

class NonBrandUserIdTrackAction(private val info: OneBoxItem) : Function1<UserBuilder, Unit> {
    override fun invoke(builder: UserBuilder) {
        if (info.type != "brand_user") {
            builder.id(info.id)
        }
    }
}
