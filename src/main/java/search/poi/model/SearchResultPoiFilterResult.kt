package search.poi.model

/**
 * poi筛选结果
 */
data class SearchResultPoiFilterResult(
    val filters: ArrayList<SearchResultPoiFilter>,
    //当前城市
    val currentCity: CityInfo? = null,
    //我在哪里
    val locationCity: CityInfo? = null,
    //可能想去哪里
    val mayChooseCity: CityInfo? = null
)
