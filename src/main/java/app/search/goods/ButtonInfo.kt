/*
 * Gson model for a coupon button's two labels, which default to empty strings.
 */
package app.search.goods

import com.google.gson.annotations.SerializedName

data class ButtonInfo(
        @SerializedName("default_text")
        val defaultText: String = "",
        @SerializedName("claimed_text")
        val claimedText: String = ""
)
