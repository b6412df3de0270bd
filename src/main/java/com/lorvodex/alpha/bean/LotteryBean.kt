/*
 * A Gson-parsed draw that also travels in a Parcel, written field by field.
 */
package com.lorvodex.alpha.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A lucky draw of a room. */
data class LotteryBean(
    @SerializedName("lucky_draw_id") val id: Long = 0,
    @SerializedName("room_id") val roomId: Long = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("status") val status: Int = 0,
    /** When the draw is made, and the server's clock when it answered (ms). */
    @SerializedName("start_time") val startTime: Long = 0,
    @SerializedName("current") val current: Long = 0
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order (id, room id, name, status, start time, current) must match the
        // constructor order that createFromParcel reads back with.
        parcel.writeLong(id)
        parcel.writeLong(roomId)
        parcel.writeString(name)
        // status goes as an int and the times as longs; if the reading side differed in either
        // type, every later field would shift.
        parcel.writeInt(status)
        parcel.writeLong(startTime)
        parcel.writeLong(current)
    }

    companion object CREATOR : Parcelable.Creator<LotteryBean> {
        /**
         * A null name comes back as null.
         */
        override fun createFromParcel(parcel: Parcel) = LotteryBean(parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.readInt(), parcel.readLong(), parcel.readLong())
        override fun newArray(size: Int): Array<LotteryBean?> = arrayOfNulls(size)
    }
}
