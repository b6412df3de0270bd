/*
 * Android Parcels carry this note filter group by hand. Its companion is both the Parcelable
 * CREATOR and the home of the SINGLE and MULTI type values, which the goods and SKU groups also
 * use as their defaults.
 */
package com.lorvodex.lanbevio.search.result.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A group of note filter tags as the API server gives it. type is SINGLE or MULTI; foldGroup
 * shows it folded, invisible keeps it off the filter bar. Parcel order: id, title, type,
 * foldGroup, invisible, wordRequestId, then the tags.
 */
data class ResultNoteFilterTagGroup(
    val id: String = "",
    val title: String = "",
    val type: String = SINGLE,
    @SerializedName("fold_group") var foldGroup: Boolean = false,
    var invisible: Boolean = false,
    @SerializedName("word_request_id") val wordRequestId: String? = "",
    @SerializedName("filter_tags") var filterTags: List<ResultNoteFilterTag> = emptyList()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeInt(if (foldGroup) 1 else 0)
        parcel.writeInt(if (invisible) 1 else 0)
        // wordRequestId may be null. It is written as it is and read back with no fallback, so a
        // null survives the round trip.
        parcel.writeString(wordRequestId)
        // writeTypedList writes each tag through the tag's own writeToParcel, which is why the
        // tags are read back with ResultNoteFilterTag.CREATOR.
        parcel.writeTypedList(filterTags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ResultNoteFilterTagGroup> {
        /**
         * These are const, so Java callers see them as static fields, and they can also serve as
         * default parameter values.
         */
        const val SINGLE = "single"
        const val MULTI = "multi"

        override fun createFromParcel(parcel: Parcel): ResultNoteFilterTagGroup = ResultNoteFilterTagGroup(
            parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: SINGLE,
            parcel.readInt() == 1, parcel.readInt() == 1, parcel.readString(),
            parcel.createTypedArrayList(ResultNoteFilterTag.CREATOR) ?: emptyList()
        )

        override fun newArray(size: Int): Array<ResultNoteFilterTagGroup?> = arrayOfNulls(size)
    }
}
