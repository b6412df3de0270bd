/*
 * A display entry with an image, a title, description lines, a tracking type, and an action plus
 * link; snake_case keys map through SerializedName.
 */
package lanbevio.search.model

import com.google.gson.annotations.SerializedName

data class SubBox(
        val id: String = "",
        @SerializedName("track_type")
        val trackType: String = "",
        val image: String = "",
        val title: String = "",
        val desc: List<String> = ArrayList(),
        @SerializedName("sub_desc")
        val subDesc: List<String> = ArrayList(),
        val action: String = "",
        val link: String = ""
)
