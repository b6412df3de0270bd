/*
 * Holds one lottery winner's id, nickname and avatar, mapped from JSON by Gson and flattened to a
 * Parcel as three strings.
 */
package com.lorvodex.alpha.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LotteryWinnerUserBean(
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName(value = "nickname")
    val nickName: String?,
    @SerializedName(value = "avatar")
    val avatar: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the strings in a fixed order that CREATOR reads back, so reordering either side swaps
     * fields. A null string is written without any marker.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(nickName)
        parcel.writeString(avatar)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LotteryWinnerUserBean> {
            // Each readString call takes the next value, so argument order must match the write
            // order.
            override fun createFromParcel(parcel: Parcel): LotteryWinnerUserBean {
                return LotteryWinnerUserBean(
                    parcel.readString(), parcel.readString(), parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<LotteryWinnerUserBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
