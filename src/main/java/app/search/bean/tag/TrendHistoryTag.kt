package app.search.bean.tag

import com.google.gson.annotations.SerializedName

/**
 * The JSON "type" key fills iconType, which may be null, unlike the other fields that default to
 * empty strings.
 */
data class TrendHistoryTag(
    var title: String = "",
    @SerializedName(value = "type") var iconType: String? = "",
    var icon: String = "",
    var link: String = "",
)
