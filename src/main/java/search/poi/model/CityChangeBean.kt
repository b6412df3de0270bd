package search.poi.model

/**
 * 城市变更的bean
 */
data class CityChangeBean(
    val locationCity: CityInfo,
    val mayChooseCity: CityInfo,
)
