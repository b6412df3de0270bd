/*
 * Writes a search-note ad's id, track id and ads type into an ad-detail builder when invoked.
 */
package search.result.convert

import app.track.event.model.AdDetailBuilder
import app.track.event.model.AdsType
import com.lorvodex.lanbevio.entities.SearchNoteItem

class AdInfoTrackAction(private val adInfo: SearchNoteItem.AdInfo) : Function1<AdDetailBuilder, Unit> {
    override fun invoke(builder: AdDetailBuilder) {
        builder.adsId(adInfo.id)
        // Banner ads map to the webview type; any non-banner ad maps to goods.
        val adsType = if (adInfo.isBanner) {
            AdsType.ADS_TYPE_WEBVIEW
        } else {
            AdsType.ADS_TYPE_GOODS
        }
        builder.adsType(adsType)
        builder.trackId(adInfo.trackId)
    }
}
