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
) {
    /** The defaults constructor as Java calls it: bit 1, 2, 4 of mask take the default of userId, nickname, avatar. */
    constructor(userId: String?, nickname: String?, avatar: String?, mask: Int, marker: Any?) : this(
        if (mask and 1 != 0) "" else userId ?: "",
        if (mask and 2 != 0) "" else nickname ?: "",
        if (mask and 4 != 0) "" else avatar ?: ""
    )
}
