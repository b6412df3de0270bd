/*
 * Writes the onebox item's id into a verified-user builder only when its type is exactly
 * "brand_user"; other types leave the builder untouched.
 */
package search.result.convert

import app.track.event.model.VerifiedUserBuilder
import lanbevio.search.model.OneBoxItem

class BrandUserIdTrackAction(private val info: OneBoxItem) : Function1<VerifiedUserBuilder, Unit> {
    override fun invoke(builder: VerifiedUserBuilder) {
        if (info.type == "brand_user") {
            builder.id(info.id)
        }
    }
}
