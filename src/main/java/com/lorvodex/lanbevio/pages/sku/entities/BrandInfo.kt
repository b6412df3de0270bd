/*
 * Holds a brand's id, title, subtitle, logo and link, which Gson fills from JSON and which is
 * carried as a Parcelable made of five strings written in a fixed order.
 */
package com.lorvodex.lanbevio.pages.sku.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BrandInfo(
        var id: String = "",
        var title: String = "",

        @SerializedName("sub_title")
        val subTitle: String = "",

        var logo: String = "",
        var link: String = ""
) : Parcelable {

        companion object CREATOR : Parcelable.Creator<BrandInfo> {
                override fun createFromParcel(parcel: Parcel): BrandInfo {
                        // The arguments are positional, so the reads must follow the write order
                        // of id, title, subtitle, logo, link. Because every field is a string, a
                        // mismatched order would swap values without any error.
                        return BrandInfo(
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<BrandInfo?> {
                        return arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Keep this order in step with createFromParcel above.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(title)
                parcel.writeString(subTitle)
                parcel.writeString(logo)
                parcel.writeString(link)
        }
}
