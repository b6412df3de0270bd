/*
 * Fills an ad-detail builder for a search brand-zone ad with the ad's ids and a click URL supplied
 * by the caller.
 */
package app.search.result.track

import lanbevio.search.model.AdInfo
import app.track.event.model.AdDetailBuilder
import app.track.event.model.AdsType

class AdsUrlTrack(
    private val adInfo: AdInfo,
    private val url: String
) : (AdDetailBuilder) -> Unit {

    override fun invoke(builder: AdDetailBuilder) {
        builder.apply {
            adsId = adInfo.adsId
            trackId = adInfo.trackId
            adsType = AdsType.ADS_TYPE_SEARCH_BRAND_ZONE
            // The URL comes from the constructor, not from adInfo.bannerInfo as in the banner
            // variants.
            clickUrl = url
        }
    }
}
