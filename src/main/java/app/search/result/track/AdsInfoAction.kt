/*
 * Fills ad fields on an AdDetailBuilder from a goods item, but only when that item reports
 * isAds().
 */
package app.search.result.track

import lanbevio.search.model.GoodsItem
import app.track.event.model.AdDetailBuilder
import app.track.event.model.AdsType

internal class AdsInfoAction(private val goods: GoodsItem) : (AdDetailBuilder) -> Unit {
    override operator fun invoke(builder: AdDetailBuilder) {
        addAdsInfo(builder)
    }

    private fun addAdsInfo(builder: AdDetailBuilder) {
        // For goods that are not ads, all three setters are skipped, so adId, trackId and adsType
        // keep whatever values the builder already held.
        if (goods.isAds()) {
            builder.adId(goods.adsInfo.id)
            builder.trackId(goods.adsInfo.trackId)
            builder.adsType(AdsType.ADS_TYPE_GOODS)
        }
    }

}
