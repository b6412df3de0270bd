/*
 * Gson-mapped record that names a source by type and page id, plus extra info.
 */
package poi.model

import com.google.gson.annotations.SerializedName

data class CapaSource(
    @SerializedName("extraInfo") val extraInfo: CapaExtraInfo,
    @SerializedName("type") val type: String,
    @SerializedName("page_id") val pageId: String,
)
