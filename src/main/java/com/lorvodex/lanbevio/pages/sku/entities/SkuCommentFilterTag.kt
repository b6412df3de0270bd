/*
 * Holds one comment filter tag and moves it through a Parcel. writeToParcel writes the id, title,
 * count and selected flag in that order, and CREATOR reads them back in the same order.
 */
package com.lorvodex.lanbevio.pages.sku.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * One keyword or filter of a product's comments (the comment filter's two rows); selected marks
 * the one the list is narrowed by.
 */
data class SkuCommentFilterTag(
    val id: String = "",
    val title: String = "",
    val count: Int = 0,
    var selected: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeInt(count)
        // selected is written as an int, 1 for true and 0 for false, and createFromParcel treats
        // any non-zero value as true.
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SkuCommentFilterTag> {
        /**
         * A null string read back becomes "", so id and title are never null after unparcelling.
         */
        override fun createFromParcel(parcel: Parcel): SkuCommentFilterTag =
            SkuCommentFilterTag(parcel.readString() ?: "", parcel.readString() ?: "", parcel.readInt(), parcel.readInt() != 0)

        override fun newArray(size: Int): Array<SkuCommentFilterTag?> = arrayOfNulls(size)
    }
}
