/*
 * Gson-mapped list of child scene items with a separate total hit count.
 */
package poi.model

import com.google.gson.annotations.SerializedName

data class ChildScenes(
    val list: List<ChildSenseItem> = listOf(),
    @SerializedName("total_hits") val totalHits:Int = 0,
)
