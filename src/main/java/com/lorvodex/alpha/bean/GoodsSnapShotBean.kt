/*
 * Holds a time window, a list of business types and a plan type from JSON, and flattens them into
 * a Parcel for passing between components.
 */
package com.lorvodex.alpha.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GoodsSnapShotBean(
    @SerializedName("start_time") val startTime: Long,
    @SerializedName("end_time") val endTime: Long,
    @SerializedName("biz_type") val bizType: List<Int>,
    @SerializedName("plan_type") val planType: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<GoodsSnapShotBean> {
        override fun createFromParcel(parcel: Parcel) = GoodsSnapShotBean(
            parcel.readLong(),
            parcel.readLong(),
            ArrayList<Int>().apply {
                // The list is stored as its size followed by each element, so the count is read
                // first and sets how many ints follow.
                repeat(parcel.readInt()) {
                    add(parcel.readInt())
                }
            },
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<GoodsSnapShotBean?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
        parcel.writeInt(bizType.size)
        bizType.forEach {
            parcel.writeInt(it)
        }
        parcel.writeInt(planType)
    }

    fun hasGoodsDirection(): Boolean {
        // Returns true only when planType is 3, and false for any other value.
        if (planType == 3) return true
        return false
    }
}
