/*
 * Holds a url, a code and an expiry time from the obs_h5_url, code and expire_time JSON keys, and
 * parcels them in that order.
 */
package com.lorvodex.alpha.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LiveObsBean(
        @SerializedName("obs_h5_url")
        val url: String? = null,
        @SerializedName("code")
        val code: String? = null,
        @SerializedName("expire_time")
        val expireTime: Int) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(code)
        parcel.writeInt(expireTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveObsBean> {
        override fun createFromParcel(parcel: Parcel): LiveObsBean {
            // Uses plain readString, so a null url or code comes back as null unchanged;
            // expireTime must be read third.
            return LiveObsBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<LiveObsBean?> {
            return arrayOfNulls(size)
        }
    }
}
