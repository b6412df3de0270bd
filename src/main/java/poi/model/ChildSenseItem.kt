/*
 * Gson-mapped entry for one nearby place. Every field has a default, so Kotlin generates a
 * no-argument constructor, and Gson then keeps these defaults for keys missing from the JSON.
 */
package poi.model

import com.google.gson.annotations.SerializedName

data class ChildSenseItem(
    val banner: String = "",
    val category: String = "",
    @SerializedName("category_name") val categoryName: String = "",
    val description: String = "",

    @SerializedName("discuss_num") val discussNum: Int = 0,
    val distance: Double = 0.0,
@SerializedName("distance_des") val distanceDes: String = "",
    @SerializedName("district_name") val districtName: String = "",
    @SerializedName("page_id") val pageId: String = "",
    @SerializedName("poi_id") val poiId: String = "",
    @SerializedName("poi_name") val poiName: String = "",
    val recommend: String = "",
    @SerializedName("sub_category") val subCategory: String = "",
)
