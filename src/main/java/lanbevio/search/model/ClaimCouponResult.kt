/*
 * Holds the coupon id that Gson reads from the JSON "coupon_id" field.
 */
package lanbevio.search.model

import com.google.gson.annotations.SerializedName

data class ClaimCouponResult(
    @SerializedName("coupon_id")
    val couponId: String = "",
)
