/*
 * Android Parcels carry this range item by hand. writeToParcel writes the four fields in
 * declaration order, and the CREATOR companion reads them back in that same order, so any added or
 * reordered field must change on both sides together.
 */
package com.lorvodex.lanbevio.pages.sku.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One item of a product's range (a colour or size of the same product): its id, the text shown,
 * its colour swatch and whether it is the product on the page.
 */
data class SkuSimpleGoodsInfo(
    val id: String = "",
    val desc: String = "",
    @SerializedName("color_image") val colorImage: String = "",
    @SerializedName("is_selected") var isSelected: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(desc)
        parcel.writeString(colorImage)
        // The flag is sent as an int, 1 or 0, and createFromParcel takes any non-zero value as
        // true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SkuSimpleGoodsInfo> {
        /**
         * A null string read back becomes an empty string, the same as the constructor defaults.
         */
        override fun createFromParcel(parcel: Parcel): SkuSimpleGoodsInfo =
            SkuSimpleGoodsInfo(parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readInt() != 0)

        override fun newArray(size: Int): Array<SkuSimpleGoodsInfo?> = arrayOfNulls(size)
    }
}
