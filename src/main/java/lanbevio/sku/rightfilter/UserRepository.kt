/*
 * Turns the drawer's filter state into a count request: the two flags go out as 1 or 0, a fixed 1
 * is the third argument, and TotalCountMapper maps the search response to the total. Each call
 * starts a fresh request.
 */
package lanbevio.sku.rightfilter

import app.search.goods.sku.GoodsSearchRepository
import io.reactivex.Observable

/**
 * The right filter screen's data store: how many SKU results the keyword has with the filters as
 * now chosen (the count request of the SKU search).
 */
class UserRepository {
    fun filterCount(keyword: String, filters: String, source: String, purchaseAvailable: Boolean, xhsOsio: Boolean): Observable<Int> =
        GoodsSearchRepository.INSTANCE.searchGoodsCount(keyword, filters, 1, source, if (purchaseAvailable) 1 else 0, if (xhsOsio) 1 else 0)
            .map(TotalCountMapper.INSTANCE as io.reactivex.functions.Function<lanbevio.search.model.SearchItemsResponse, Int>)
}
