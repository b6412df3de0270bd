/*
 * For goods ads only, writes the ad's goods id into an ad-track builder; a missing goodsInfo
 * passes null.
 */
package search.result.convert

import app.track.event.model.AdTrackBuilder
import com.lorvodex.lanbevio.entities.SearchNoteItem

class GoodsIdTrackAction(private val info: SearchNoteItem.AdInfo) : Function1<AdTrackBuilder, Unit> {
    override fun invoke(builder: AdTrackBuilder) {
        if (info.isGoods) {
            builder.id(info.goodsInfo?.id)
        }
    }
}
