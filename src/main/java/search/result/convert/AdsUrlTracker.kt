/*
 * Fills an ad-detail builder with the ad and track ids from the ad info, tags it as a search
 * brand-zone ad, and stores the caller-supplied URL as the target.
 */
package search.result.convert

import lanbevio.search.model.AdInfo
import app.track.event.model.AdDetailBuilder
import app.track.event.model.AdsType

class AdsUrlTracker(
    private val adInfo: AdInfo,
    private val url: String
) : (AdDetailBuilder) -> Unit {
    override fun invoke(builder: AdDetailBuilder) {
        applyAdsUrlTrack(builder)
    }

    private fun applyAdsUrlTrack(builder: AdDetailBuilder) {
        builder.ads_id = adInfo.adsId
        builder.track_id = adInfo.trackId
        builder.ads_type = AdsType.ADS_TYPE_SEARCH_BRAND_ZONE
        builder.target_url = url
    }
}
