/*
 * One page of related notes, with total_count kept as a string. @Parcelize, with @RawValue on the
 * items, lets the list pass between Android components through a Parcel.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.entites

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lorvodex.lanbevio.entities.SearchNoteItem
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

@Parcelize
data class SkinRelatedNoteList(
        @SerializedName(value = "total_count")
        val totalCount: String = "",
        val notes: ArrayList<@RawValue SearchNoteItem> = arrayListOf()) : Parcelable
