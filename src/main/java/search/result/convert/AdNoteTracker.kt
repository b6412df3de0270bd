/*
 * Fills an ad-detail builder for a note ad with the AdsBean's ad id and track id; the type is
 * always the note ad type.
 */
package search.result.convert

import lanbevio.search.model.AdsBean
import app.track.event.model.AdDetailBuilder
import app.track.event.model.AdsType

class AdNoteTracker(private val adsBean: AdsBean) : (AdDetailBuilder) -> Unit {
    override fun invoke(builder: AdDetailBuilder) {
        builder.setAdsId(adsBean.adsId)
        builder.setTrackId(adsBean.trackId)
        builder.setAdsType(AdsType.ADS_TYPE_NOTE)
    }
}
