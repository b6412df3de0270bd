package shared.core.live.wish.model

import com.google.gson.annotations.SerializedName

/** The wish gift the host picked for the room and how many of it were sent so far. */
data class WishGiftSelectedInfo(
    @SerializedName("selected") val selected: Boolean = false,
    @SerializedName("gift_id") val giftId: Long = 0,
    @SerializedName("wish_count") val wishCount: Int = 0,
    @SerializedName("current_count") val currentCount: Int = 0
)
