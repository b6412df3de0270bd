/*
 * Pairs a required obs bean with an optional room config, mapped from JSON and passed as a
 * Parcelable.
 */
package com.lorvodex.alpha.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ObsConfigBean(
    @SerializedName("obs")
    val obs: LiveObsBean,
    @SerializedName("config")
    val roomConfig: RoomConfig?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // obs is non-null, so it is written first with no marker, and CREATOR reads it first too.
        obs.writeToParcel(parcel, 0)
        // A 1 or 0 marker says whether roomConfig's fields follow, so the reader can return null
        // without reading any further.
        if (roomConfig != null) {
            parcel.writeInt(1)
            roomConfig.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ObsConfigBean> {
            override fun createFromParcel(parcel: Parcel): ObsConfigBean {
                // Reads must keep the write order: obs fields, then the marker, then roomConfig
                // only if the marker is non-zero.
                return ObsConfigBean(
                    LiveObsBean.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) RoomConfig.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<ObsConfigBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
