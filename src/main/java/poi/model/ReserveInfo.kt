/*
 * Gson-mapped reservation block: a list of details plus a summary, both PoiLinkItem under a local
 * alias.
 */
package poi.model

import com.google.gson.annotations.SerializedName
import poi.model.PoiLinkItem as ReserveDetail

data class ReserveInfo(
    val details: List<ReserveDetail> = emptyList(),
    @SerializedName("summary_info") val summaryInfo: ReserveDetail = ReserveDetail(),
) {
    /**
     * Body property, so equals, hashCode, copy and toString ignore it.
     */
    var category: PoiCategory = PoiCategory.NULL
}
