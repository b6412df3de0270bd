package com.lorvodex.lanbevio.search.result.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * One tag of a goods filter group: a word, or an image with its selected image and colour.
 */
@Parcelize
data class ResultGoodsFilterTag(
    val id: String = "",
    var title: String = "",
    val image: String = "",
    @SerializedName("selected_image") val selectedImage: String = "",
    @SerializedName("selected_color") val selectedColor: String = "",
    var selected: Boolean = false
) : Parcelable
