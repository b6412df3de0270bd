/*
 * Carries an integer type and a message and writes them to a Parcel as an int followed by a
 * string.
 */
package com.lorvodex.lanbevio.pages.sku.entities

import android.os.Parcel
import android.os.Parcelable

data class SkuExceptionBean(val type: Int = 0, val msg: String = "") : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(type)
            writeString(msg)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SkuExceptionBean> {
        override fun createFromParcel(parcel: Parcel): SkuExceptionBean {
            // Arguments are read left to right to match the write order, and the !! throws if the
            // message was read as null.
            return SkuExceptionBean(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SkuExceptionBean?> {
            return arrayOfNulls(size)
        }
    }
}
