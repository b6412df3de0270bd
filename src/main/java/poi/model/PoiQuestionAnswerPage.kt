/*
 * Holds a list of question-and-answer items with a count read from total_count.
 */
package poi.model

import com.google.gson.annotations.SerializedName

data class PoiQuestionAnswerPage(
        val contents: List<PoiQuestionAndAnswerItem> = emptyList(),
        @SerializedName("total_count")
        val totalNum: Long = 0,
)
