/*
 * Fills an ad-track builder with a goods item's id, sale price and stock status, using the same
 * mapping as GoodsPriceStatusTrack.
 */
package app.search.result.track

import lanbevio.search.model.GoodsItem
import app.track.event.model.AdTrackBuilder
import app.track.event.model.StockStatus

class SalePriceStatusTrack(private val goods: GoodsItem) : (AdTrackBuilder) -> Unit {

    private fun AdTrackBuilder.applySalePriceStatus() {
        id(goods.id)
        // Takes the first sale_price entry. A missing entry, a null price, or a conversion that
        // throws NumberFormatException all give 0f.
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
        builder.applySalePriceStatus()
    }
}
