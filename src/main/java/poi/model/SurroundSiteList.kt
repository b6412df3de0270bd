/*
 * Carries surrounding sites together with a count, mapped from JSON by Gson.
 */
package poi.model

import com.google.gson.annotations.SerializedName
import app.core.search.pages.poi.entities.SurroundSite

data class SurroundSiteList(
    @SerializedName("info_list")
    val list: List<SurroundSite> = emptyList(),
    val count: Long = 0L,
)
