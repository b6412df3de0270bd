/*
 * Fills an ad-detail builder for a brand-zone banner with the ad id, the brand-zone type and the
 * banner link, but sets no track id.
 */
package search.result.convert

import lanbevio.search.model.AdInfo
import app.track.event.model.AdDetailBuilder
import app.track.event.model.AdsType

class AdBannerLinkTracker(private val ad: AdInfo) : (AdDetailBuilder) -> Unit {
    override fun invoke(builder: AdDetailBuilder) {
        builder.setAdsId(ad.adsId)
        builder.setAdsType(AdsType.ADS_TYPE_SEARCH_BRAND_ZONE)
        builder.setLink(ad.bannerInfo.link)
    }
}
