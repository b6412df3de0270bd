/*
 * Parcels a filter tag field by field, and createFromParcel reads the fields in the order they
 * were written, turning a null id or title into an empty string. @JvmOverloads lets Java build a
 * tag from any leading subset of the arguments.
 */
package com.lorvodex.lanbevio.entities.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A filter tag of a note or goods list as the API server gives it; selected is the user's choice.
 * Parcel order: id, title, selected, image.
 */
data class FilterTag @JvmOverloads constructor(
    val id: String = "",
    val title: String = "",
    var selected: Boolean = false,
    val image: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        // Booleans are written as 1 or 0, and createFromParcel treats only 1 as true.
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeString(image)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FilterTag> {
        override fun createFromParcel(parcel: Parcel): FilterTag =
            FilterTag(parcel.readString() ?: "", parcel.readString() ?: "", parcel.readInt() == 1, parcel.readString())

        override fun newArray(size: Int): Array<FilterTag?> = arrayOfNulls(size)
    }
}
