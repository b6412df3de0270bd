/*
 * Holds the full details of one point of interest as an immutable data class. Gson's
 * @SerializedName annotations map the JSON's snake_case keys to the camelCase properties, and keys
 * are matched exactly, including the capital L in category_Level_2_id.
 */
package poi.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson can
 * use. Any key missing from the JSON then keeps its default: an empty string or list, zero,
 * PoiCategory.NULL, or a fresh ReserveInfo or RoomInfo.
 */
data class PoiDetail(
    val id: String = "",
    val banner: String = "",
    val subtitle: String = "",
    val name: String = "",
    val address: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val category: PoiCategory = PoiCategory.NULL,
    val info: String = "",
    val telephones: List<String> = emptyList(),
    @SerializedName("page_id")
    val pageId: String = "",
    @SerializedName("business_status")
    val businessStatus: Int = 0,
    val description: String = "",
    @SerializedName("opening_hours")
    val openingHours: List<String> = emptyList(),
    @SerializedName("business_hour_detail_str")
    val businessHourDetailStr: List<String> = emptyList(),
    val price: String = "",
    @SerializedName("discuss_num")
    val discussNum: Long = 0,
    val tags: List<String> = emptyList(),
    @SerializedName("hotel_facilities")
    val hotelFacilities: List<HotelFacility> = emptyList(),
    @SerializedName("priority_facilities")
    val priorityFacilities: String = "",
    val distance: String = "",
    @SerializedName("brand_user_id")
    val brandUserId: String = "",
    @SerializedName("brand_user_name")
    val brandUserName: String = "",
    @SerializedName("category_Level_2_id")
    val categoryLevel2Id: Int = 0,
    @SerializedName("reserve_info")
    val reserveInfo: ReserveInfo = ReserveInfo(),
    @SerializedName("room_info")
    val roomInfo: RoomInfo = RoomInfo()
)
