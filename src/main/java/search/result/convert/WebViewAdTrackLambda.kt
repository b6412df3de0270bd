/*
 * Copies an AdsBean's ads id and track id into an AdDetailBuilder and tags it as a webview ad,
 * mirroring GoodsAdTrackLambda apart from the type.
 */
package search.result.convert

import lanbevio.search.model.AdsBean
import app.track.event.model.AdDetailBuilder
import app.track.event.model.AdsType

class WebViewAdTrackLambda(private val ad: AdsBean) : Function1<AdDetailBuilder, Unit> {
    override fun invoke(builder: AdDetailBuilder) {
        fillAdTrack(builder)
    }

    private fun fillAdTrack(builder: AdDetailBuilder) {
        builder.setAdsId(ad.adsId)
        builder.setTrackId(ad.trackId)
        builder.setAdsType(AdsType.ADS_TYPE_WEBVIEW)
    }
}
