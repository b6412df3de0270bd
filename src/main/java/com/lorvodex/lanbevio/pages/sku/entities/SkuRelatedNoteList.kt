/*
 * Parcelable page of related notes, with the count held as a string and the SearchNoteItem list
 * parcelled as a @RawValue at runtime.
 */
package com.lorvodex.lanbevio.pages.sku.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lorvodex.lanbevio.entities.SearchNoteItem
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

@Parcelize
data class SkuRelatedNoteList(
    @SerializedName("total_count")
    val totalCount: String = "",
    val notes: @RawValue ArrayList<SearchNoteItem> = ArrayList()
) : Parcelable
