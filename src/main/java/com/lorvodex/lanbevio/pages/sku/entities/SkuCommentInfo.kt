/*
 * Holds one product comment with its author, score, text, creation time and optional vendor info,
 * and moves it through an Android Parcel. A Parcel carries no field names, so writeToParcel and
 * CREATOR.createFromParcel must keep the same field order and types. SkuComments packs several of
 * these back to back by calling these two methods directly.
 */
package com.lorvodex.lanbevio.pages.sku.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lorvodex.entities.BaseUserBeanV2

data class SkuCommentInfo(
        @SerializedName("id") val cid: String,
        @SerializedName("user") val author: BaseUserBeanV2,
        @SerializedName("total_score") val score: Float = 0f,
        @SerializedName("comment") val commentText: String = "",
        @SerializedName("create_date") val timestamp: Long = 0,
        @SerializedName("vendor_info") val vendorInfo: SkuVendorInfo? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(cid)
            // writeParcelable also records the author's class, which readParcelable needs,
            // together with this class loader, to rebuild it.
            writeParcelable(author, flags)
            writeFloat(score)
            writeString(commentText)
            writeLong(timestamp)
            // 1 marks that vendor info follows, 0 that it is absent
            if (vendorInfo != null) {
                writeInt(1)
                // Vendor info is written inline without class information, so the reader must call
                // SkuVendorInfo.CREATOR directly rather than readParcelable.
                vendorInfo.writeToParcel(parcel, 0)
            } else {
                writeInt(0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SkuCommentInfo> {
        override fun createFromParcel(parcel: Parcel): SkuCommentInfo {
            // The !! throws if a null string was read, so the string written at this position must
            // never be null.
            val cid = parcel.readString()!!
            val author = parcel.readParcelable<BaseUserBeanV2>(SkuCommentInfo::class.java.classLoader)
            val score = parcel.readFloat()
            val commentText = parcel.readString()!!
            val timestamp = parcel.readLong()
            // Any nonzero marker means vendor fields follow, and 0 means they are absent.
            val vendorInfo = if (parcel.readInt() != 0) {
                SkuVendorInfo.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            // The !! on author throws if readParcelable returned null.
            return SkuCommentInfo(cid, author!!, score, commentText, timestamp, vendorInfo)
        }

        override fun newArray(size: Int): Array<SkuCommentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
