/*
 * Maps a sort key string to a resort action on the goods search-result target, so each sort choice
 * is logged as its own action type.
 */
package app.search.result.track

import search.result.goods.recommend.SortKeys
import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.TargetType

class SortOrderAction(private val sortType: String) : (AdTargetBuilder) -> Unit {
    override operator fun invoke(builder: AdTargetBuilder) {
        builder.target(TargetType.search_result_goods_target)
        builder.action(
                when (sortType) {
                    SortKeys.priceAsc() -> ActionType.search_resort_by_price_asc
                    SortKeys.priceDesc() -> ActionType.search_resort_by_price_desc
                    SortKeys.popularity() -> ActionType.search_resort_by_popularity
                    SortKeys.createTime() -> ActionType.search_resort_by_create_time
                    SortKeys.ai() -> ActionType.search_resort_by_ai
                    SortKeys.updateFilter() -> ActionType.search_by_update_filter
                    SortKeys.grass() -> ActionType.search_sort_by_grass
                    else -> ActionType.UNRECOGNIZED
                }
        )
    }

}
