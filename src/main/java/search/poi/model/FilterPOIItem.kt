package search.poi.model

import com.google.gson.annotations.SerializedName

/**
 * poi筛选项
 */
data class FilterPOIItem(
    @SerializedName("parent_item")
    val parentItem: CityInfo,
    @SerializedName("children_items")
    val childItems: ArrayList<DistrictItem>? = null,
)
