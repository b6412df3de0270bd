/*
 * Holds an icon's url with its width and height from JSON, and writes them to a Parcel in that
 * order.
 */
package com.lorvodex.alpha.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GoodsTagIcon(
    @SerializedName("url") val url: String?,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<GoodsTagIcon> {
        /**
         * Rebuilds the icon by reading url, then width, then height, and a null url is read back
         * as null.
         */
        override fun createFromParcel(parcel: Parcel): GoodsTagIcon {
            return GoodsTagIcon(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GoodsTagIcon?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }
}
