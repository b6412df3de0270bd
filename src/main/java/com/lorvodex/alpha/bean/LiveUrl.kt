/*
 * Holds a push address and three playback addresses (rtmp, hls, flv), filled from JSON by Gson and
 * passed between components as a Parcelable.
 */
package com.lorvodex.alpha.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LiveUrl(
  @SerializedName("push_url")
  val pushUrl: String,
  @SerializedName("rtmp")
  val rtmp: String,
  @SerializedName("hls")
  val hls: String,
  @SerializedName("flv")
  val flv: String
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(pushUrl)
    parcel.writeString(rtmp)
    parcel.writeString(hls)
    parcel.writeString(flv)
  }

  companion object CREATOR : Parcelable.Creator<LiveUrl> {
    override fun createFromParcel(parcel: Parcel): LiveUrl {
      val pushUrl = parcel.readString()
      val rtmp = parcel.readString()
      val hls = parcel.readString()
      val flv = parcel.readString()
      // The strings are read in the order they were written; the non-null assertions rely on
      // writeToParcel having stored four non-null properties.
      return LiveUrl(pushUrl!!, rtmp!!, hls!!, flv!!)
    }

    override fun newArray(size: Int): Array<LiveUrl?> {
      return arrayOfNulls(size)
    }
  }
}
