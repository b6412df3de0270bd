package com.lorvodex.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A picture of a note as the API server gives it: its URL, size, large-size URL and file id.
 */
@Parcelize
data class ImageBean(
    var url: String = "",
    var width: Int = 0,
    var height: Int = 0,
    @Suppress("PropertyName") var url_size_large: String = "",
    @SerializedName("fileid") var fileid: String = ""
) : Parcelable
