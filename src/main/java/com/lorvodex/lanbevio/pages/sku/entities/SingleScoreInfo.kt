/*
 * Describes one named scoring item with an average score and a score, and moves it between
 * components as a Parcelable. Gson fills scoreItemName from the JSON key title and averageScore
 * from average_score.
 */
package com.lorvodex.lanbevio.pages.sku.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SingleScoreInfo(@SerializedName("title")
                          val scoreItemName: String = "",
                          @SerializedName("average_score")
                          val averageScore: Float = 0.0f,
                          val score: Float = 0.0f)
    : Parcelable {
    /**
     * Reads the string first, then averageScore, then score, exactly as writeToParcel lays them
     * out.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readFloat()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(scoreItemName)
        parcel.writeFloat(averageScore)
        parcel.writeFloat(score)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SingleScoreInfo> {
        override fun createFromParcel(parcel: Parcel): SingleScoreInfo {
            return SingleScoreInfo(parcel)
        }

        override fun newArray(size: Int): Array<SingleScoreInfo?> {
            return arrayOfNulls(size)
        }
    }
}
