package search.result.goods.recommend

import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterTagGroup

/**
 * A recommended filter row among the goods results: one filter group (by type and index) with
 * the value it stands for, picked or not. ResultGoodsDiffCalculator tells two rows apart by these.
 */
data class RecommendFilterGroup(
    val filterTagGroup: ResultGoodsFilterTagGroup? = null,
    val filterType: Int = 0,
    val filterIndex: Int = 0,
    val filterValue: String = "",
    val isSelected: Boolean = false
)

/** One recommended choice (by its key), picked or not. */
data class RecommendItem(val key: String = "", val isSelected: Boolean = false)
