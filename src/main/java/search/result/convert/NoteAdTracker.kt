/*
 * Fills an ad-detail builder with note-ad fields, but only for impressions; for any other event
 * the builder is left untouched.
 */
package search.result.convert

import com.lorvodex.lanbevio.entities.SearchNoteItem
import app.track.event.model.AdDetailBuilder
import app.track.event.model.AdsType

class NoteAdTracker(
    private val isImpression: Boolean,
    private val item: SearchNoteItem?
) : (AdDetailBuilder) -> Unit {
    override fun invoke(builder: AdDetailBuilder) {
        applyNoteAdTrack(builder)
    }

    private fun applyNoteAdTrack(builder: AdDetailBuilder) {
        if (isImpression) {
            // A null item or a null ads info leaves the id null.
            builder.ads_id = item?.adsInfo?.id
            builder.ads_type = AdsType.ADS_TYPE_NOTE
            builder.track_id = item?.adsInfo?.trackId
        }
    }
}
