/*
 * Holds one price entry with a nullable type label, an amount and an index, and writes them to a
 * Parcel.
 */
package com.lorvodex.alpha.bean

import android.os.Parcel
import android.os.Parcelable

data class GoodsItemPrice(
    val type: String?,
    val price: Double,
    val index: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<GoodsItemPrice> {
        /**
         * Reads the fields in the order writeToParcel writes them, and a null type is read back as
         * null.
         */
        override fun createFromParcel(parcel: Parcel) = GoodsItemPrice(
            parcel.readString(),
            parcel.readDouble(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<GoodsItemPrice?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeDouble(price)
        parcel.writeInt(index)
    }
}
