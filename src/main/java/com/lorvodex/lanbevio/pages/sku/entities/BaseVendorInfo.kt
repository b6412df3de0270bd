/*
 * Holds a vendor section's title, subtitle and list of vendors, which Gson parses and which is
 * sent through a Parcel. The list is written as a count followed by each vendor's own fields.
 * createFromParcel reads that count first to know how many vendor records to rebuild, so both
 * sides must keep the same order.
 */
package com.lorvodex.lanbevio.pages.sku.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BaseVendorInfo(
        val title: String = "",

        @SerializedName("sub_title")
        var subTitle: String = "",

        var vendorList: List<SkuVendorInfo> = listOf()
) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(title)
                parcel.writeString(subTitle)
                // The count goes before the entries, so an empty list writes only 0 and no vendor
                // records.
                parcel.writeInt(vendorList.size)
                vendorList.forEach { it.writeToParcel(parcel, 0) }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<BaseVendorInfo> {
                override fun createFromParcel(parcel: Parcel): BaseVendorInfo {
                        val title = parcel.readString()!!
                        val subTitle = parcel.readString()!!
                        val list = mutableListOf<SkuVendorInfo>()
                        // The range end is read once, before the loop, so a count of 3 consumes
                        // exactly three vendor records.
                        for (i in 0 until parcel.readInt()){
                                list.add(SkuVendorInfo.CREATOR.createFromParcel(parcel))
                        }
                        return BaseVendorInfo(title, subTitle,list)
                }

                override fun newArray(size: Int): Array<BaseVendorInfo?> {
                        return arrayOfNulls(size)
                }
        }
}
