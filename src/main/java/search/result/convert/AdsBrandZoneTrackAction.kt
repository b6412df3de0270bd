package search.result.convert

import analytics.tracker.model.schema.AdDetailBuilder
import analytics.tracker.model.schema.AdsType
import app.features.search.model.BrandZoneInfo

class AdsBrandZoneTrackAction(private val adInfo: BrandZoneInfo) : Function1<AdDetailBuilder, Unit> {
    override fun invoke(builder: AdDetailBuilder) {
        builder.adsId(adInfo.adsId)
        builder.trackId(adInfo.trackId)
        // Ads type is fixed to brand zone, unlike AdInfoTrackAction, which picks by banner flag.
        builder.adsType(AdsType.ADS_TYPE_SEARCH_BRAND_ZONE)
    }
}
