/*
 * Writes a brand-zone ad's ads id and track id into an ad-detail builder, and always marks its
 * type as search brand zone.
 */
package search.result.convert

import app.track.event.model.AdDetailBuilder
import app.track.event.model.AdsType
import lanbevio.search.model.AdInfo as BrandZoneInfo

class AdsBrandZoneTrackAction(private val adInfo: BrandZoneInfo) : Function1<AdDetailBuilder, Unit> {
    override fun invoke(builder: AdDetailBuilder) {
        builder.adsId(adInfo.adsId)
        builder.trackId(adInfo.trackId)
        builder.adsType(AdsType.ADS_TYPE_SEARCH_BRAND_ZONE)
    }
}
