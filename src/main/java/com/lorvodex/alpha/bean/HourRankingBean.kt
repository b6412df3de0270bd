package com.lorvodex.alpha.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcels only the two timestamps; any state held by RankingBean is not written here, so it is
 * lost when this object crosses a Parcel.
 */
data class HourRankingBean(
    @SerializedName("current_time")
    val currentTime: Long = 0,
    @SerializedName("hour_end_time")
    val endTime: Long = 0) : RankingBean() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(currentTime)
        parcel.writeLong(endTime)
    }

    companion object CREATOR : Parcelable.Creator<HourRankingBean> {
        override fun createFromParcel(parcel: Parcel): HourRankingBean {
            // Arguments must follow the write order: currentTime first, then endTime.
            return HourRankingBean(parcel.readLong(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<HourRankingBean?> {
            return arrayOfNulls(size)
        }
    }
}
