package com.lorvodex.entities

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A promotion tag of a goods item as the API server gives it: its style type, its text and its
 * place among the item's tags (lists are sorted by index).
 */
@Parcelize
data class PromotionTagsBean(
    val type: Int = 0,
    val name: String? = "",
    val index: Int = 0
) : Parcelable
