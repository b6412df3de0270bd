/*
 * Holds one page of comments plus an overall count and writes it to a Parcel as the item count,
 * each comment's fields inline, and then the total.
 */
package com.lorvodex.lanbevio.pages.sku.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SkuComments(
        val items: List<SkuCommentInfo> = emptyList(),
        @SerializedName("total_count") val totalCount: Long = 0L
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(items.size)
            // Each comment is written without class information, so createFromParcel must call
            // SkuCommentInfo.createFromParcel for each one.
            items.forEach { it.writeToParcel(this, 0) }
            writeLong(totalCount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SkuComments> {
        override fun createFromParcel(parcel: Parcel): SkuComments {
            val items = mutableListOf<SkuCommentInfo>()
            // For two items, this reads 2, then two comments, then the long total.
            val itemSize = parcel.readInt()
            for (i in 0 until itemSize) {
                items.add(SkuCommentInfo.createFromParcel(parcel))
            }
            // The total is written last, so it can only be read once every comment has been read.
            return SkuComments(items, parcel.readLong())
        }

        override fun newArray(size: Int): Array<SkuComments?> {
            return arrayOfNulls(size)
        }
    }
}
