/*
 * Sets a user-id builder's id to the goods item's seller id when the class is invoked on the
 * builder.
 */
package app.search.result.track

import lanbevio.search.model.GoodsItem
import app.track.event.model.UserIdTrackBuilder

class SellerIdTrack(private val goods: GoodsItem) : (UserIdTrackBuilder) -> Unit {

    private fun UserIdTrackBuilder.applySellerId() {
        id(goods.sellerId)
    }

    override fun invoke(builder: UserIdTrackBuilder) {
        builder.applySellerId()
    }
}
