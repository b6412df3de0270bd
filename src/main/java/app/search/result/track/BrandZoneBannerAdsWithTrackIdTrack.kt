/*
 * Fills an ad-detail builder for a brand-zone banner ad, copying adsId and trackId from the AdInfo
 * and using the banner's link as the click URL.
 */
package app.search.result.track

import lanbevio.search.model.AdInfo
import app.track.event.model.AdDetailBuilder
import app.track.event.model.AdsType

class BrandZoneBannerAdsWithTrackIdTrack(private val adInfo: AdInfo) :
    (AdDetailBuilder) -> Unit {
    override fun invoke(adDetailBuilder: AdDetailBuilder) {
        adDetailBuilder.apply {
            adsId = adInfo.adsId
            trackId = adInfo.trackId
            adsType = AdsType.ADS_TYPE_SEARCH_BRAND_ZONE
            clickUrl = adInfo.bannerInfo.link
        }
    }
}
