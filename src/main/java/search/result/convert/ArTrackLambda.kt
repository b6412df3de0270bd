/*
 * Copies a OneBoxItem's id into an AdTrackBuilder only when showAR is true and action is
 * non-empty; otherwise the builder is left untouched.
 */
package search.result.convert

import lanbevio.search.model.OneBoxItem
import app.track.event.model.AdTrackBuilder

class ArTrackLambda(private val item: OneBoxItem) : Function1<AdTrackBuilder, Unit> {
    override fun invoke(builder: AdTrackBuilder) {
        fillArTrack(builder)
    }

    private fun fillArTrack(builder: AdTrackBuilder) {
        if (item.showAR && item.action.isNotEmpty()) {
            builder.setId(item.id)
        }
    }
}
