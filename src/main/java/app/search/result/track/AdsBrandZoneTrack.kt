/*
 * Fills an ad-detail builder for a brand-zone ad. Invoking it on a builder copies the ad's id and
 * track id and sets a fixed brand-zone type.
 */
package app.search.result.track

import lanbevio.search.model.AdInfo
import app.track.event.model.AdDetailBuilder
import app.track.event.model.AdsType

class AdsBrandZoneTrack(private val adInfo: AdInfo) : (AdDetailBuilder) -> Unit {

    private fun AdDetailBuilder.applyAdsBrandZone() {
        id(adInfo.adsId)
        trackId(adInfo.trackId)
        adsType(AdsType.ADS_TYPE_SEARCH_BRAND_ZONE)
    }

    override fun invoke(builder: AdDetailBuilder) {
        builder.applyAdsBrandZone()
    }
}
