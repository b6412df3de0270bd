/*
 * Gson model of a titled, typed box with a track_type and a sub_boxes list that defaults to empty.
 */
package lanbevio.search.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class MixBoxInfo(
    val title: String = "",
    val type: String = "",
    @SerializedName("track_type")
    val trackType: String = "",
    @SerializedName("sub_boxes")
    val subBoxes: List<SubBox> = ArrayList()
)
