/*
 * Parcel form written by hand, field by field.
 */
package com.lorvodex.alpha.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The coupon entrance at the room's right side: the sent coupon and whether it was taken. */
data class HitCouponBean(
    @SerializedName("send_id") val sendId: Long = 0,
    @SerializedName("done") val done: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Same order as createFromParcel reads: sendId as a long, then done as 1 or 0.
        parcel.writeLong(sendId)
        parcel.writeInt(if (done) 1 else 0)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild it.
     */
    companion object CREATOR : Parcelable.Creator<HitCouponBean> {
        override fun createFromParcel(parcel: Parcel) = HitCouponBean(parcel.readLong(), parcel.readInt() != 0)
        override fun newArray(size: Int): Array<HitCouponBean?> = arrayOfNulls(size)
    }
}
