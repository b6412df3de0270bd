/*
 * Carries an image's address, a larger-size address and the image's width and height. Gson fills
 * it, and only urlSizeLarge comes from a differently named JSON key. It is passed between
 * components as a Parcelable.
 */
package com.lorvodex.lanbevio.pages.sku.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SimpleImageInfo(val url: String = "",
                           @SerializedName("url_size_large")
                           val urlSizeLarge: String ="",
                           val width: Int = 0,
                           val height: Int = 0)
    : Parcelable {
    /**
     * Reads the two strings and then the two ints, in the order writeToParcel writes them. The !!
     * makes construction throw if a null string is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(urlSizeLarge)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimpleImageInfo> {
        override fun createFromParcel(parcel: Parcel): SimpleImageInfo {
            return SimpleImageInfo(parcel)
        }

        override fun newArray(size: Int): Array<SimpleImageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
