/*
 * Wraps a single lucky draw id that Gson reads from JSON, and writes it to a Parcel as one long.
 */
package com.lorvodex.alpha.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LotteryCreateResultBean(
  @SerializedName("lucky_draw_id") val luckyDrawId: Long
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(luckyDrawId)
  }

  companion object CREATOR : Parcelable.Creator<LotteryCreateResultBean> {
    /**
     * Reads back the single long that writeToParcel stored, keeping both sides in step.
     */
    override fun createFromParcel(parcel: Parcel) = LotteryCreateResultBean(
      luckyDrawId = parcel.readLong()
    )

    override fun newArray(size: Int): Array<LotteryCreateResultBean?> {
      return arrayOfNulls(size)
    }

  }

}
