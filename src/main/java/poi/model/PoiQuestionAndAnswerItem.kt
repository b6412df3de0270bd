/*
 * Holds one question with its answer, read from JSON keys such as answer_content.
 */
package poi.model

import com.google.gson.annotations.SerializedName

/**
 * id has no default, so every construction must supply it.
 */
data class PoiQuestionAndAnswerItem(
        val id: String,
        @SerializedName("answer_content")
        val answerContent: String = "",
        @SerializedName("answer_time")
        val answerTime: Long = 0L,
        @SerializedName("question_content")
        val questionContent: String = "",
        @SerializedName("question_id")
        val questionId: String = "",
)
