/*
 * Carries one vendor entry (image, name, description, tag, price, link and two ids) as eight
 * strings. Only vendorId has a JSON key of its own (vendor_id), while the others use their
 * property names. The strings are written to and read from a Parcel in declaration order, and
 * CREATOR rebuilds instances from that same order.
 */
package com.lorvodex.lanbevio.pages.sku.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SkuVendorInfo(
        val image: String = "",
        val name: String = "",
        val desc: String = "",
        val tag: String = "",
        val price: String = "",
        val link: String = "",
        val id: String = "",
        @SerializedName("vendor_id")
        val vendorId: String = ""
) : Parcelable {
    /**
     * Reads are by position: the eight strings must follow the write order from image to vendorId,
     * and swapping two writes would swap those values without any error.
     */
    constructor(source: Parcel) : this(
    source.readString()!!,
    source.readString()!!,
    source.readString()!!,
    source.readString()!!,
    source.readString()!!,
    source.readString()!!,
    source.readString()!!,
    source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(image)
        writeString(name)
        writeString(desc)
        writeString(tag)
        writeString(price)
        writeString(link)
        writeString(id)
        writeString(vendorId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SkuVendorInfo> = object : Parcelable.Creator<SkuVendorInfo> {
            override fun createFromParcel(source: Parcel): SkuVendorInfo = SkuVendorInfo(source)
            override fun newArray(size: Int): Array<SkuVendorInfo?> = arrayOfNulls(size)
        }
    }
}
