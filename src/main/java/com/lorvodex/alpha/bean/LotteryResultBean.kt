/*
 * Holds a lottery's info and its winner list, mapped from JSON names by Gson and passed between
 * Android components as a Parcelable. writeToParcel puts an int marker before each nullable value
 * (1 present, 0 null), and the list also gets its size. CREATOR reads the same markers in the same
 * order to rebuild the nulls, so the two sides must change together.
 */
package com.lorvodex.alpha.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LotteryResultBean(
    @SerializedName("info")
    val lotteryInfo: LotteryBean?,
    @SerializedName("lucky_boys")
    val winnerInfo: List<LotteryWinnerUserBean?>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (lotteryInfo != null) {
            parcel.writeInt(1)
            lotteryInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // For a list [a, null] this writes 1, 2, 1, a's three strings, then 0.
        if (winnerInfo != null) {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many entries to read.
            parcel.writeInt(winnerInfo.size)
            winnerInfo.forEach {
                if (it != null) {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LotteryResultBean> {
            override fun createFromParcel(parcel: Parcel): LotteryResultBean {
                // Reads in write order: the info marker and fields, then the list marker, size and
                // per-element markers.
                return LotteryResultBean(
                    if (parcel.readInt() != 0) LotteryBean.CREATOR.createFromParcel(
                        parcel
                    ) else null, if (parcel.readInt() != 0) parcel.readInt().let { size ->
                        ArrayList<LotteryWinnerUserBean?>(size).apply {
                            // Counts down from size, so a size of 0 yields an empty list rather
                            // than null.
                            var i = size
                            while (i != 0) {
                                add(
                                    parcel.run {
                                        // A zero marker adds a null entry, which keeps the list's
                                        // positions the same as the written one.
                                        if (parcel.readInt() != 0) LotteryWinnerUserBean.CREATOR.createFromParcel(
                                            parcel
                                        ) else null
                                    }
                                )
                                i--
                            }
                        }
                    } else null
                )
            }

            override fun newArray(size: Int): Array<LotteryResultBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
