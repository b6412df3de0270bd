/*
 * Fills an ad-detail builder for a brand-zone banner ad, taking the click URL from the banner's
 * link.
 */
package app.search.result.track

import lanbevio.search.model.AdInfo
import app.track.event.model.AdDetailBuilder
import app.track.event.model.AdsType

class BrandZoneBannerAdsTrack(private val adInfo: AdInfo) :
    (AdDetailBuilder) -> Unit {
    override fun invoke(adDetailBuilder: AdDetailBuilder) {
        adDetailBuilder.apply {
            adsId = adInfo.adsId
            // No trackId is written, so the builder keeps whatever trackId it already held.
            adsType = AdsType.ADS_TYPE_SEARCH_BRAND_ZONE
            clickUrl = adInfo.bannerInfo.link
        }
    }
}
