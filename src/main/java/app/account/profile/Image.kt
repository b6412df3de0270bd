/*
 * Wraps one image URL, read from the JSON key img_url.
 */
package app.account.profile

import com.google.gson.annotations.SerializedName

data class Image(
    @SerializedName("img_url")
    val imgUrl: String = ""
)
