/*
 * Carries a rank entry parsed from JSON, where the "top_index" key fills ranking, and passes it
 * between Android components through a Parcel.
 */
package com.lorvodex.alpha.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GoodsInfluenceRankInfo(
    @SerializedName("type") val type: Int,
    @SerializedName("top_index") val ranking: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<GoodsInfluenceRankInfo> {
        /**
         * Reads type first, then ranking, in the same order that writeToParcel writes them.
         */
        override fun createFromParcel(parcel: Parcel) = GoodsInfluenceRankInfo(
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<GoodsInfluenceRankInfo?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeInt(ranking)
    }
}
