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
) {
    /** The Kotlin default-argument call as Java callers write it: each set bit of mask takes that argument's default. */
    constructor(title: String?, iconType: String?, icon: String?, link: String?, mask: Int, marker: Any?) : this(
        if (mask and 1 != 0) "" else title ?: "",
        if (mask and 2 != 0) "" else iconType,
        if (mask and 4 != 0) "" else icon ?: "",
        if (mask and 8 != 0) "" else link ?: ""
    )
}
