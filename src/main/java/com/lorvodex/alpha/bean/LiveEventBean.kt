/*
 * Holds one live event's display, sharing and link details and moves them between components as a
 * Parcel, field by field. writeToParcel and createFromParcel must keep the same order and types,
 * because a Parcel carries no field names.
 */
package com.lorvodex.alpha.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LiveEventBean(
    val id: Long,
    val name: String,
    val desc: String,
    val delay: Long,
    val image: String,
    val deeplink: String,
    @SerializedName("share_image")
    var shareImage: String,
    @SerializedName("link_url")
    val eventUrl: String,
    @SerializedName("allow_share")
    val allowShare: Int,
    @SerializedName("show_in_host")
    var showInHost: Int
) : Parcelable {

    /**
     * Any new field must be written here and read in createFromParcel at the same position, or
     * every later read shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(desc)
        parcel.writeLong(delay)
        parcel.writeString(image)
        parcel.writeString(deeplink)
        parcel.writeString(shareImage)
        parcel.writeString(eventUrl)
        parcel.writeInt(allowShare)
        parcel.writeInt(showInHost)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveEventBean> {
        override fun createFromParcel(parcel: Parcel): LiveEventBean {
            // Each !! throws a NullPointerException if the matching string was written as null, so
            // every string field must be non-null before parcelling.
            return LiveEventBean(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LiveEventBean?> {
            return arrayOfNulls(size)
        }
    }
}
