/*
 * Holds the user's own score entry, made of its text, creation time and score. Gson fills it from
 * JSON, and it is carried as a Parcelable in the order content, timestamp, score.
 */
package com.lorvodex.lanbevio.pages.sku.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MyScoreInfo(
        var content: String = "",

        @SerializedName("create_date")
        var timestamp: Long = 0,

        /**
         * -1 表示未打分
         */
        var score: Float = -1f
) : Parcelable {

        companion object CREATOR : Parcelable.Creator<MyScoreInfo> {
                override fun createFromParcel(parcel: Parcel): MyScoreInfo {
                        // The reads follow the write order. Because the types differ (string,
                        // long, float), a mismatch would misread the data instead of only swapping
                        // values.
                        return MyScoreInfo(
                                parcel.readString()!!,
                                parcel.readLong(),
                                parcel.readFloat())
                }

                override fun newArray(size: Int): Array<MyScoreInfo?> {
                        return arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(content)
                parcel.writeLong(timestamp)
                // The -1 marker is written as it is, so an unscored entry is still unscored after
                // it is read back.
                parcel.writeFloat(score)
        }
}
