/*
 * Holds coupon data that Gson fills from snake_case JSON and that can be handed between Android
 * components through a Parcel. writeToParcel and the nested Creator must keep the same field
 * order: the int type first, then the remark string, which may be null.
 */
package com.lorvodex.alpha.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GoodsCouponBean(
    @SerializedName("coupon_type")
    val couponType: Int,
    @SerializedName("coupon_remark")
    val couponRemark: String?
) : Parcelable {

    class Creator : Parcelable.Creator<GoodsCouponBean> {
        override fun createFromParcel(parcel: Parcel): GoodsCouponBean {
            return GoodsCouponBean(
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GoodsCouponBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsCouponBean> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(couponType)
        dest.writeString(couponRemark)
    }
}
