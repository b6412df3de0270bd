/*
 * Pairs a sort option's id with its title and makes the pair Parcelable by writing id and then
 * title.
 */
package com.lorvodex.lanbevio.pages.sku.entities

import android.os.Parcel
import android.os.Parcelable

data class SortInfo(
        val id: String = "",
        val title: String = ""
) : Parcelable {
    /**
     * Reads id and then title, matching writeToParcel; a null string in the parcel fails the !!
     * check and throws.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SortInfo> = object : Parcelable.Creator<SortInfo> {
            override fun createFromParcel(source: Parcel): SortInfo = SortInfo(source)
            override fun newArray(size: Int): Array<SortInfo?> = arrayOfNulls(size)
        }
    }
}
