/*
 * A Gson-parsed feed room that can also travel in a Parcel, written by hand.
 */
package com.lorvodex.alpha.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** One live room of the slide feed. */
data class LiveFeedInfo(
    @SerializedName("id") val roomId: Long = 0,
    @SerializedName("user_id") val userId: String? = null,
    @SerializedName("link") val deeplink: String? = null,
    @SerializedName("cover") val cover: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads in exactly this order: the id as a long, then the three strings.
        parcel.writeLong(roomId)
        // Parcel strings may be null, so an absent user id, link or cover comes back as null.
        parcel.writeString(userId)
        parcel.writeString(deeplink)
        parcel.writeString(cover)
    }

    companion object CREATOR : Parcelable.Creator<LiveFeedInfo> {
        override fun createFromParcel(parcel: Parcel) = LiveFeedInfo(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<LiveFeedInfo?> = arrayOfNulls(size)
    }
}
