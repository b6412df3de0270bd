/*
 * Holds a score summary that Gson fills from JSON keys such as total_score and items, and copies
 * it into and out of an Android Parcel. writeToParcel and the Parcel constructor must keep the
 * same order: a float, two strings, an item count, each item, then a long. CREATOR sends every
 * parcel read back through that constructor. Any field added to one side must be added at the same
 * position on the other.
 */
package com.lorvodex.lanbevio.pages.sku.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SkuScoreInfoV2(
        @SerializedName(value = "total_score")
        val totalScore: Float = 0f,
        @SerializedName(value = "sub_desc")
        val subDesc: String = "",
        @SerializedName(value = "sub_desc_icon")
        val subDescIcon: String = "",
        @SerializedName(value = "items")
        val singleScoreList: List<ScoreProportionInfo> = emptyList(),
        @SerializedName(value = "score_num")
        val scoreNum: Long = 0
) : Parcelable {

    /**
     * Reads values in exactly the order writeToParcel writes them, because a Parcel stores no
     * field names; readString()!! throws if a null string was written.
     */
    constructor(source: Parcel) : this(source.readFloat(),
            source.readString()!!,
            source.readString()!!,
            source.readInt().let { count ->
                ArrayList<ScoreProportionInfo>(count).apply {
                    // The count read just before this sizes the list and sets how many item
                    // records are consumed; with a count of 3, three items are read before the
                    // trailing scoreNum long, and with 0 the list is empty and scoreNum is read
                    // next.
                    repeat(count) { add(ScoreProportionInfo.CREATOR.createFromParcel(source) as ScoreProportionInfo) }
                }
            },
            source.readLong())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeFloat(totalScore)
        writeString(subDesc)
        writeString(subDescIcon)
        // Size prefix followed by each item written in place
        writeInt(singleScoreList.size)
        for (info in singleScoreList) {
            info.writeToParcel(this, 0)
        }
        // Written last, so it is read only after every item; moving it would shift every later
        // read.
        writeLong(scoreNum)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SkuScoreInfoV2> = object : Parcelable.Creator<SkuScoreInfoV2> {
            override fun createFromParcel(source: Parcel): SkuScoreInfoV2 = SkuScoreInfoV2(source)
            override fun newArray(size: Int): Array<SkuScoreInfoV2?> = arrayOfNulls(size)
        }
    }
}
