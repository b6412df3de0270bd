/*
 * Fills an ad-detail builder for a brand-zone ad with its ad id and track id, the brand-zone type
 * and a sub-type chosen by whether the ad has tags.
 */
package search.result.convert

import lanbevio.search.model.AdInfo
import app.track.event.model.AdDetailBuilder
import app.track.event.model.AdsSubType
import app.track.event.model.AdsType

class BrandZoneAdTracker(private val ad: AdInfo) : (AdDetailBuilder) -> Unit {
    override fun invoke(builder: AdDetailBuilder) {
        builder.setAdsId(ad.adsId)
        builder.setTrackId(ad.trackId)
        builder.setAdsType(AdsType.ADS_TYPE_SEARCH_BRAND_ZONE)
        // One tag or more selects the with-tag sub-type; an empty tag list selects without-tag.
        val subType = if (ad.tags.isNotEmpty()) AdsSubType.ADS_SUB_TYPE_WITH_TAG else AdsSubType.ADS_SUB_TYPE_WITHOUT_TAG
        builder.setAdsSubType(subType)
    }
}
