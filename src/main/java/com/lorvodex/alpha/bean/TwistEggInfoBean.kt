/*
 * Carries a link, icon and name read from JSON and passes them between Android components as a
 * Parcel, writing the three strings in declaration order.
 */
package com.lorvodex.alpha.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TwistEggInfoBean(
        @SerializedName("link")
        val link: String,
        @SerializedName("icon")
        val icon: String,
        @SerializedName("name")
        val name: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
        parcel.writeString(icon)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<TwistEggInfoBean> {
        override fun createFromParcel(parcel: Parcel): TwistEggInfoBean {
            // Reads the arguments in the order writeToParcel wrote them: link, icon, name; any
            // null string makes !! throw.
            return TwistEggInfoBean(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TwistEggInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
