/*
 * Carries hourly ranking timestamps on top of RankingBean, writing through the parent and
 * rebuilding itself from the JSON string on read.
 */
package com.lorvodex.alpha.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Parcelled as RankingBean parcels itself: a presence flag, then every field, the two timestamps
 * too, as JSON.
 */
data class HourRankingBean(
    @SerializedName("current_time")
    val currentTime: Long = 0,
    @SerializedName("hour_end_time")
    val endTime: Long = 0) : RankingBean() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<HourRankingBean> {
        override fun createFromParcel(parcel: Parcel): HourRankingBean {
            // The presence flag is read and thrown away without being checked, so the JSON string
            // that follows is always parsed into a fresh HourRankingBean.
            parcel.readInt()
            // Gson fills currentTime and endTime from the current_time and hour_end_time keys.
            return Gson().fromJson(parcel.readString(), HourRankingBean::class.java)
        }

        override fun newArray(size: Int): Array<HourRankingBean?> {
            return arrayOfNulls(size)
        }
    }
}
