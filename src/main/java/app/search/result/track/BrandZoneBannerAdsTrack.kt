package app.search.result.track

import lanbevio.search.model.AdInfo
import tracker.proto.event.model.AdDetailBuilder
import tracker.proto.event.model.AdsType

/**
 * Fills brand-zone banner ad detail without trackId; BrandZoneBannerAdsWithTrackIdTrack also sets
 * it.
 */
class BrandZoneBannerAdsTrack(private val adInfo: AdInfo) :
    (AdDetailBuilder) -> Unit {
    override fun invoke(adDetailBuilder: AdDetailBuilder) {
        adDetailBuilder.apply {
            adsId = adInfo.adsId
            adsType = AdsType.ADS_TYPE_SEARCH_BRAND_ZONE
            clickUrl = adInfo.bannerInfo.link
        }
    }
}
