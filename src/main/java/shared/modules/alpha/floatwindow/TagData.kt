package shared.modules.alpha.floatwindow

import alpha.floatwindow.CouponInfo
import com.google.gson.annotations.SerializedName

/**
 * What the float window tells of its room beside the video: the room's red packet, lottery and
 * coupon (each shown as a tag while it runs), the link that a tap opens, and the fields that the
 * tag taps are tracked with.
 */
data class TagData(
    @SerializedName("name") val name: String = "",
    @SerializedName("id") val id: String = "",
    @SerializedName("is_live") val isLive: Boolean = true,
    @SerializedName("source") val source: String = "",
    @SerializedName("score") val score: Double = 0.0,
    @SerializedName("type") val type: String = "",
    @SerializedName("url") val url: String? = null,
    @SerializedName("red_packet") val redPacket: TimedTag? = null,
    @SerializedName("lottery") val lottery: TimedTag? = null,
    @SerializedName("coupon") val coupon: CouponInfo? = null
) {
    /** A red packet or lottery of the room: whether it runs, and when it ends (seconds). */
    data class TimedTag(
        @SerializedName("valid") val valid: Boolean = false,
        @SerializedName("end_time") val endTime: Long = 0
    )
}
