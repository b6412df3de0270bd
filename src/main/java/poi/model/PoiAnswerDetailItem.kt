/*
 * Carries one question with its answer as read from JSON through Gson: who asked and who answered,
 * when each was posted, the like count, and a related note's id, title, cover and type.
 */
package poi.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and a caller may
 * build an empty item.
 */
data class PoiAnswerDetailItem(
    @SerializedName("answer_content") val answerContent: String = "",
    @SerializedName("answer_id") val answerId: String = "",
    @SerializedName("answer_time") val answerTime: Long = 0,
    @SerializedName("answerer_id") val answerUserId: String = "",
    @SerializedName("answerer_name") val answerUserName: String = "",
    @SerializedName("answerer_photo") val answerUserAvatar: String = "",
    @SerializedName("liked_account") val likedNum: Long = 0,
    @SerializedName("question_content") val questionContent: String = "",
    @SerializedName("question_id") val questionId: String = "",
    @SerializedName("question_time") val questionTime: Long = 0,
    @SerializedName("questioner_id") val questionUserId: String = "",
    @SerializedName("questioner_name") val questionUserName: String = "",
    @SerializedName("questioner_photo") val questionUserAvatar: String = "",
    @SerializedName("relate_note_banner") val relateNoteCover: String = "",
    @SerializedName("relate_note_id") val relateNoteId: String = "",
    @SerializedName("relate_note_title") val relateNoteTitle: String = "",
    @SerializedName("relate_note_type") val relateNoteType: String = "",
    val link: String = ""
)
