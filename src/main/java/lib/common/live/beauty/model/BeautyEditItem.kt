package lib.common.live.beauty.model

import com.google.gson.annotations.SerializedName

/** One beauty setting the host can tune before going live. */
data class BeautyEditItem(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String? = null,
    @SerializedName("value") val value: Int = 0
)
