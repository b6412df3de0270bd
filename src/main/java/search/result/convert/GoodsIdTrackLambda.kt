/*
 * Sets an AdTrackBuilder's id from the goods info attached to an AdsBean.
 */
package search.result.convert

import lanbevio.search.model.AdsBean
import app.track.event.model.AdTrackBuilder

/**
 * @Description: 商品id
 */

class GoodsIdTrackLambda(private val ad: AdsBean) : Function1<AdTrackBuilder, Unit> {
    override fun invoke(builder: AdTrackBuilder) {
        fillGoodsId(builder)
    }

    fun fillGoodsId(builder: AdTrackBuilder) {
        // A null goodsInfo still reaches setId as a null id; the call is not skipped.
        builder.setId(ad.goodsInfo?.id)
    }

}
