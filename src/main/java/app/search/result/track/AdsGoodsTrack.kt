/*
 * Fills an ad-detail builder for a goods ad. It takes the id and track id from the goods item's
 * nested ad info and fixes the type to goods.
 */
package app.search.result.track

import lanbevio.search.model.GoodsItem
import app.track.event.model.AdDetailBuilder
import app.track.event.model.AdsType

class AdsGoodsTrack(private val goods: GoodsItem) : (AdDetailBuilder) -> Unit {

    private fun AdDetailBuilder.applyAdsGoods() {
        id(goods.adsInfo.id)
        trackId(goods.adsInfo.trackId)
        adsType(AdsType.ADS_TYPE_GOODS)
    }

    override fun invoke(builder: AdDetailBuilder) {
        builder.applyAdsGoods()
    }
}
