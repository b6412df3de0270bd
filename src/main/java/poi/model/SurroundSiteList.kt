package poi.model

import com.google.gson.annotations.SerializedName

data class SurroundSiteList(
    @SerializedName("info_list")
    val list: List<SurroundSite> = emptyList(),
    val count: Long = 0L,
)
