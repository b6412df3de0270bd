/*
 * Gson model for one coupon, mapping snake_case keys through SerializedName. Missing fields fall
 * back to empty strings, zero or an empty ButtonInfo. Only expired is mutable.
 */
package app.search.goods

import com.google.gson.annotations.SerializedName

data class CouponInfoV2(
        val id: String = "",
        val range: String = "",
        var expired: Int = 0,
        @SerializedName("currency_unit")
        val currencyUnit: String = "",
        @SerializedName("face_value")
        val faceValue: Int = 0,
        val title: String = "",
        val description: String = "",
        @SerializedName("button_info")
        val buttonInfo: ButtonInfo = ButtonInfo()
)
