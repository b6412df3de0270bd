package search.poi.model

import com.google.gson.annotations.SerializedName

/**
 * A place in the POI search results as the API server gives it; cursor is where the next page
 * starts after this item.
 */
data class SearchPoiItemBase(
    val id: String = "",
    val name: String = "",
    val banner: String = "",
    val desc: String = "",
    val price: String = "",
    val distance: String = "",
    val district: String = "",
    @SerializedName("sub_category") val subCategory: String = "",
    @SerializedName("discuss_num") val discussNum: Int = 0,
    val cursor: String = "",
    val link: String = "",
    val category: String = ""
)
