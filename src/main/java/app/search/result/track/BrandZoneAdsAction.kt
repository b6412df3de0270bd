/*
 * Copies an AdInfo's ads id and track id onto an AdDetailBuilder, marks it as a brand-zone ad, and
 * picks the sub type from whether the ad has tags.
 */
package app.search.result.track

import lanbevio.search.model.AdInfo
import app.track.event.model.AdDetailBuilder
import app.track.event.model.AdsSubType
import app.track.event.model.AdsType

class BrandZoneAdsAction(private val info: AdInfo) : (AdDetailBuilder) -> Unit {
    override operator fun invoke(builder: AdDetailBuilder) {
        addBrandZoneAds(builder)
    }

    private fun addBrandZoneAds(builder: AdDetailBuilder) {
        val adInfo = info
        builder.adId(adInfo.adsId)
        builder.trackId(info.trackId)
        builder.adsType(AdsType.ADS_TYPE_SEARCH_BRAND_ZONE)
        // Any tag at all, even a single one, selects WITH_TAG, and an empty tag list selects
        // WITHOUT_TAG.
        builder.adsSubType(if (!adInfo.tags.isEmpty()) AdsSubType.ADS_SUB_TYPE_WITH_TAG else AdsSubType.ADS_SUB_TYPE_WITHOUT_TAG)
    }

}
