package poi.model

import com.google.gson.annotations.SerializedName

/** One way to book a place: its brand image, title, price text, the action's label and where it leads. */
data class PoiLinkItem(
    @SerializedName("image") val imageUrl: String = "",
    val title: String = "",
    @SerializedName("sub_title") val subTitle: String = "",
    val price: String = "",
    val action: String = "",
    val link: String = "",
)
