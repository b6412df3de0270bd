/*
 * Android Parcels carry this note sub-tag by hand, so writeToParcel and the CREATOR companion must
 * keep the same field order. A secondary constructor lets Java code reset chosen fields to their
 * defaults: for example, mask 3 makes id and content empty and keeps the given selected value.
 */
package com.lorvodex.lanbevio.search.result.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * A word of the note results' sub-tag bar: the id of the tag it belongs to, the word shown
 * ([content]) and whether it is the chosen one. Parcel order: id, content, selected.
 */
data class ResultNoteFilterSubTag(val id: String = "", val content: String = "", val selected: Boolean = false) : Parcelable {
    /** The form that Java callers use for default arguments (bit 1 id, 2 content, 4 selected). */
    constructor(id: String?, content: String?, selected: Boolean, mask: Int, marker: Any?) : this(
        if (mask and 1 != 0) "" else id ?: "",
        if (mask and 2 != 0) "" else content ?: "",
        if (mask and 4 != 0) false else selected
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(content)
        // The flag is sent as an int, 1 or 0, and createFromParcel treats only 1 as true.
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ResultNoteFilterSubTag> {
        override fun createFromParcel(parcel: Parcel): ResultNoteFilterSubTag =
            ResultNoteFilterSubTag(parcel.readString() ?: "", parcel.readString() ?: "", parcel.readInt() == 1)

        override fun newArray(size: Int): Array<ResultNoteFilterSubTag?> = arrayOfNulls(size)
    }
}
