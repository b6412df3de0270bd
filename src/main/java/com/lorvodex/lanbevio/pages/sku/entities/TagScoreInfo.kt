/*
 * Keeps a score together with the update_time timestamp from JSON and moves both through a Parcel
 * as an int followed by a long.
 */
package com.lorvodex.lanbevio.pages.sku.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Built without arguments, score is -1 and timeStamp is 0.
 */
data class TagScoreInfo(
        val score: Int = -1,
        @SerializedName(value = "update_time")
    val timeStamp: Long = 0
)  : Parcelable {
    /**
     * The int is read before the long to mirror writeToParcel; reversing the order on either side
     * would misread both values.
     */
    constructor(source: android.os.Parcel) : this(
            source.readInt(),
            source.readLong()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) = with(dest) {
        writeInt(score)
        writeLong(timeStamp)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<TagScoreInfo> = object : android.os.Parcelable.Creator<TagScoreInfo> {
            override fun createFromParcel(source: android.os.Parcel): TagScoreInfo = TagScoreInfo(source)
            override fun newArray(size: Int): Array<TagScoreInfo?> = arrayOfNulls(size)
        }
    }
}
