package app.account.profile

import com.google.gson.annotations.SerializedName

/**
 * Absent keys leave empty strings, never null, in every property.
 */
data class LoginUser(
    @SerializedName("user_id")
    val userId: String = "",
    val nickname: String = "",
    val avatar: String = ""
)
