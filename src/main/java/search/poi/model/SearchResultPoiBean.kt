/*
 * Gson model for a POI search result list, read from "info_list".
 */
package search.poi.model

import com.google.gson.annotations.SerializedName

data class SearchResultPoiBean(
    @SerializedName("info_list")
    val infoList: ArrayList<SearchPoiItemBase>,
)
