/*
 * Holds a fans group level and its name, read from JSON by Gson and passed between Android
 * components as a Parcelable that writes and reads both fields in one fixed order.
 */
package com.lorvodex.alpha.im.msg.bean.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A user's level in the host's fans group, as chat messages carry it. */
data class GroupLevel(
    @SerializedName("level") val fansLevel: Int? = null,
    @SerializedName("name") val name: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue keeps a null level apart from 0. createFromParcel must read the level first
        // and the name second, or the fields shift.
        parcel.writeValue(fansLevel)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<GroupLevel> {
        override fun createFromParcel(parcel: Parcel) = GroupLevel(parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readString())
        override fun newArray(size: Int): Array<GroupLevel?> = arrayOfNulls(size)
    }
}
