/*
 * Holds a product's brand, variants and vendor info, and moves them through a Parcel.
 * writeToParcel writes the three as nested parcelables in a fixed order, and CREATOR reads them
 * back in that same order into a new instance.
 */
package com.lorvodex.lanbevio.pages.sku.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The product page's base info card: its brand, its variants (colours, sizes) and where it is
 * sold; each part is absent when the product has none.
 */
data class SkuBaseInfo(
    var brand: BrandInfo? = null,
    val variants: BaseVariants? = null,
    @SerializedName("vendor_info") val vendorInfo: BaseVendorInfo? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(brand, flags)
        parcel.writeParcelable(variants, flags)
        parcel.writeParcelable(vendorInfo, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SkuBaseInfo> {
        override fun createFromParcel(parcel: Parcel): SkuBaseInfo {
            val loader = SkuBaseInfo::class.java.classLoader
            // Reads must follow the write order: brand, then variants, then vendorInfo. A part
            // written as null reads back as null.
            return SkuBaseInfo(parcel.readParcelable(loader), parcel.readParcelable(loader), parcel.readParcelable(loader))
        }

        override fun newArray(size: Int): Array<SkuBaseInfo?> = arrayOfNulls(size)
    }
}
