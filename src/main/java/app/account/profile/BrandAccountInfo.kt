/*
 * Gson-parsed brand account profile; @SerializedName maps three snake_case JSON keys to fields,
 * and the lists and location stay null when absent.
 */
package app.account.profile

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class BrandAccountInfo(
        @SerializedName("trade_type_first_name")
        var tradeTypeFirstName: String = "",
        @SerializedName("banner_image")
        var bannerImage: String = "",
        @SerializedName("official_link")
        var officialLink: String = "",
        var topics: ArrayList<ChannelItem>? = null,
        var conversions: ArrayList<AppEntry>? = null,
        var phone: String = "",
        var location: BrandAccountLocation? = null
)
