/*
 * Wraps a single description string and parcels it as that one string.
 */
package com.lorvodex.lanbevio.pages.sku.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * Because desc is a var, the Parcel holds whatever value it had when writeToParcel ran.
 */
data class SkuFooterBean(var desc: String = "") : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SkuFooterBean> {
        override fun createFromParcel(parcel: Parcel): SkuFooterBean {
            // The !! throws if a null string was read.
            return SkuFooterBean(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SkuFooterBean?> {
            return arrayOfNulls(size)
        }
    }
}
