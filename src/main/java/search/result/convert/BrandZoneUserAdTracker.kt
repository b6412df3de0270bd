/*
 * Fills an ad-detail builder for a search brand-zone ad, taking the ad id from the recommended
 * user, the track id from the ad info and the target URL from the banner link.
 */
package search.result.convert

import lanbevio.search.model.AdInfo
import app.track.event.model.AdDetailBuilder
import app.track.event.model.AdsType

class BrandZoneUserAdTracker(
    private val adInfo: AdInfo
) : (AdDetailBuilder) -> Unit {
    override fun invoke(builder: AdDetailBuilder) {
        applyBrandZoneTrack(builder)
    }

    private fun applyBrandZoneTrack(builder: AdDetailBuilder) {
        builder.ads_id = adInfo.recommendUser.id
        builder.track_id = adInfo.trackId
        builder.ads_type = AdsType.ADS_TYPE_SEARCH_BRAND_ZONE
        builder.target_url = adInfo.bannerInfo.link
    }
}
