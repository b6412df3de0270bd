/*
 * Gson maps the key question_id to questionId and reads the other keys by name.
 */
package poi.model

import com.google.gson.annotations.SerializedName

data class QuestionItem(val id:String = "", val question:String = "", @SerializedName("question_id") val questionId:String = "")
