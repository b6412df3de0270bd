/*
 * Holds a named variant option whose value can still be changed after creation, and writes both
 * strings to a Parcel with name first and value second.
 */
package com.lorvodex.lanbevio.pages.sku.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * value is a var inside a data class, so changing it also changes the results of equals and
 * hashCode for this instance.
 */
data class VariantsItem(
        val name: String = "",
        var value: String = ""
) : Parcelable {
    /**
     * Reads name and then value, matching writeToParcel.
     */
    constructor(source: Parcel) : this(
    source.readString()!!,
    source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VariantsItem> = object : Parcelable.Creator<VariantsItem> {
            override fun createFromParcel(source: Parcel): VariantsItem = VariantsItem(source)
            override fun newArray(size: Int): Array<VariantsItem?> = arrayOfNulls(size)
        }
    }
}
