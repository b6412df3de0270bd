/*
 * Holds two lists of comment filter tags, keywords and filters, and moves them between components
 * as a Parcelable. Each list goes into the parcel as its size followed by every tag's own record,
 * with keywords first. The Parcel constructor reads them back in that order into new ArrayLists.
 */
package com.lorvodex.lanbevio.pages.sku.entities

import android.os.Parcel
import android.os.Parcelable

data class SkuCommentFilter(val keywords: List<SkuCommentFilterTag> = emptyList(),
                            val filters: List<SkuCommentFilterTag> = emptyList())
    : Parcelable {
    constructor(parcel: Parcel) : this(
        arrayListOf<SkuCommentFilterTag>().apply {
            // A size of 3 runs the loop with i = 3, 2, 1 and reads three tags. An empty list was
            // written as 0 and comes back empty.
            val count = parcel.readInt()
            for (i in count downTo 1) {
                add(SkuCommentFilterTag.CREATOR.createFromParcel(parcel))
            }
        },
        arrayListOf<SkuCommentFilterTag>().apply {
            val count = parcel.readInt()
            for (i in count downTo 1) {
                add(SkuCommentFilterTag.CREATOR.createFromParcel(parcel))
            }
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(keywords.size)
            keywords.forEach { it.writeToParcel(parcel, 0) }
        }
        parcel.run {
            writeInt(filters.size)
            filters.forEach { it.writeToParcel(parcel, 0) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SkuCommentFilter> {
        override fun createFromParcel(parcel: Parcel): SkuCommentFilter {
            return SkuCommentFilter(parcel)
        }

        override fun newArray(size: Int): Array<SkuCommentFilter?> {
            return arrayOfNulls(size)
        }
    }
}
