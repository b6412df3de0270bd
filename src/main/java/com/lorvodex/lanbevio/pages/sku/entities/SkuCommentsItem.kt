/*
 * Pairs a comment filter with a page of comments, writing the filter's fields and then the
 * comments' fields into one Parcel.
 */
package com.lorvodex.lanbevio.pages.sku.entities

import android.os.Parcel
import android.os.Parcelable

data class SkuCommentsItem(
        val filter: SkuCommentFilter = SkuCommentFilter(),
        val comments: SkuComments = SkuComments()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        filter.writeToParcel(parcel, 0)
        comments.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SkuCommentsItem> {
        override fun createFromParcel(parcel: Parcel): SkuCommentsItem {
            // Kotlin evaluates arguments left to right, so the filter is read before the comments,
            // which matches the write order.
            return SkuCommentsItem(
                    SkuCommentFilter.createFromParcel(parcel), SkuComments.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SkuCommentsItem?> {
            return arrayOfNulls(size)
        }
    }
}
