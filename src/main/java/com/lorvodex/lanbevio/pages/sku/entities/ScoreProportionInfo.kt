/*
 * Holds one score value and how many entries carry it. Gson fills it from JSON, and it travels
 * between Android components as a Parcelable. writeToParcel writes score and then count, and the
 * Parcel constructor reads them back in that same order.
 */
package com.lorvodex.lanbevio.pages.sku.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ScoreProportionInfo(@SerializedName("score")
                               val score: Int = 0,
                               @SerializedName("count")
                               val count: Int = 0)
    : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(score)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that a static field with the name Android looks up exists.
     */
    companion object CREATOR : Parcelable.Creator<ScoreProportionInfo> {
        override fun createFromParcel(parcel: Parcel): ScoreProportionInfo {
            return ScoreProportionInfo(parcel)
        }

        override fun newArray(size: Int): Array<ScoreProportionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
