/*
 * Carries a price string tagged with a kind constant across Android Parcels: writeToParcel writes
 * type then price, and the nested creator reads them back in that same order, so the two must
 * change together.
 */
package com.lorvodex.lanbevio.entities

import android.os.Parcel
import android.os.Parcelable

data class GoodsPriceInfo(val type: String = ORIGIN_PRICE, val price: String = "") : Parcelable {

    companion object {
        const val SALE_PRICE = "sale_price"
        const val ORIGIN_PRICE = "origin_price"
        const val MEMBER_PRICE = "member_price"

        @JvmField
        val CREATOR: Parcelable.Creator<GoodsPriceInfo> = GoodsPriceInfoCreator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(price)
    }

    override fun describeContents(): Int {
        return 0
    }

    class GoodsPriceInfoCreator : Parcelable.Creator<GoodsPriceInfo> {
        override fun createFromParcel(source: Parcel): GoodsPriceInfo {
            // Reads in write order, so the first string is the type; the !! throws if either
            // string comes back null.
            return GoodsPriceInfo(source.readString()!!, source.readString()!!)
        }

        override fun newArray(size: Int): Array<GoodsPriceInfo?> {
            return arrayOfNulls<GoodsPriceInfo?>(size)
        }
    }
}
