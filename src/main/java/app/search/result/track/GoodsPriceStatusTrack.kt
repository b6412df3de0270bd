/*
 * Fills an ad-track builder with a goods item's id, sale price and stock status when the class is
 * invoked on the builder.
 */
package app.search.result.track

import lanbevio.search.model.GoodsItem
import app.track.event.model.AdTrackBuilder
import app.track.event.model.StockStatus

class GoodsPriceStatusTrack(private val goods: GoodsItem) : (AdTrackBuilder) -> Unit {

    private fun AdTrackBuilder.applyGoodsPriceStatus() {
        id(goods.id)
        // Uses the first price entry whose type is sale_price. If there is no such entry, or its
        // price is null, the result is 0f. A conversion that throws NumberFormatException also
        // falls back to 0f.
        price(try {
            goods.priceBeanList.firstOrNull { it.type == "sale_price" }?.price?.toFloat() ?: 0f
        } catch (e: NumberFormatException) {
            0f
        })
        stockStatus(
            when (goods.stockStatus) {
                1 -> StockStatus.STOCK_STATUS_NORMAL
                2 -> StockStatus.STOCK_STATUS_SOLDOUT
                3 -> StockStatus.STOCK_STATUS_COMMINGSOON
                4 -> StockStatus.STOCK_STATUS_UNAVAIABLE
                else -> StockStatus.UNRECOGNIZED
            }
        )
    }

    override fun invoke(builder: AdTrackBuilder) {
        builder.applyGoodsPriceStatus()
    }
}
