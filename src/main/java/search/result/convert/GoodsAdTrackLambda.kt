/*
 * Copies an AdsBean's ads id and track id into an AdDetailBuilder and tags the ad as a goods ad;
 * WebViewAdTrackLambda does the same with the webview type.
 */
package search.result.convert

import lanbevio.search.model.AdsBean
import app.track.event.model.AdDetailBuilder
import app.track.event.model.AdsType

class GoodsAdTrackLambda(private val ad: AdsBean) : Function1<AdDetailBuilder, Unit> {
    override fun invoke(builder: AdDetailBuilder) {
        fillGoodsAd(builder)
    }

    private fun fillGoodsAd(builder: AdDetailBuilder) {
        builder.setAdsId(ad.adsId)
        builder.setTrackId(ad.trackId)
        builder.setAdsType(AdsType.ADS_TYPE_GOODS)
    }
}
