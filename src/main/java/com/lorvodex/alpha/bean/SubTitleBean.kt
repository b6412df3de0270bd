/*
 * Carries a subtitle's is_examine flag and its description, read from JSON and passed between
 * Android components as a Parcel; writeToParcel and CREATOR must handle the fields in the same
 * order.
 */
package com.lorvodex.alpha.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubTitleBean(
        @SerializedName("is_examine")
        var isExamine: Int,
        @SerializedName("desc")
        var desc: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(isExamine)
        parcel.writeString(desc)
    }

    companion object CREATOR : Parcelable.Creator<SubTitleBean> {
        override fun createFromParcel(parcel: Parcel): SubTitleBean {
            // Reads back in write order, the int first and then the string; the !! throws if desc
            // was written as null.
            return SubTitleBean(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SubTitleBean?> {
            return arrayOfNulls(size)
        }
    }
}
