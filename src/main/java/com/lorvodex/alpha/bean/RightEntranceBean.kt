/*
 * Bundles the optional hit coupon and twist egg data Gson reads from JSON and makes them
 * Parcelable. Each part goes into the parcel as an int flag, 1 followed by the part's own data
 * when present or 0 alone when null, and the constructor reads them back in that same order.
 */
package com.lorvodex.alpha.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RightEntranceBean(
    @SerializedName("hit_coupon") val hitCoupon: HitCouponBean?,
    @SerializedName("twist_egg") val twistEgg: TwistEggInfoBean?
):Parcelable{
    /**
     * The parcel holds no field names, so swapping these two reads would misparse it.
     */
    constructor(source: Parcel) : this(
        source.run { if (readInt() == 0) null else HitCouponBean.CREATOR.createFromParcel(source) },
        source.run { if (readInt() == 0) null else TwistEggInfoBean.CREATOR.createFromParcel(source) }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if (hitCoupon != null) {
                dest.writeInt(1)
                hitCoupon.writeToParcel(this, 0)
            } else {
                dest.writeInt(0)
            }
            if (twistEgg != null) {
                dest.writeInt(1)
                twistEgg.writeToParcel(this, 0)
            } else {
                dest.writeInt(0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RightEntranceBean> =
            object : Parcelable.Creator<RightEntranceBean> {
                override fun newArray(size: Int): Array<RightEntranceBean?> = arrayOfNulls(size)

                override fun createFromParcel(source: Parcel): RightEntranceBean =
                    RightEntranceBean(source)
            }
    }
}
