package app.search.goods

import com.google.gson.annotations.SerializedName

/**
 *  优惠券底部弹窗接口协议V2
 */
data class ResultGoodsCouponsInfoV2(
        val title: String = "",
        val coupons: List<CouponInfoV2> = emptyList(),
        val link: String = "",
        @SerializedName("track_id")
        val trackId: String = ""
)
