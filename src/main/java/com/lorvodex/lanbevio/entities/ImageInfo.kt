/*
 * Describes an image by pixel width, height and URL and makes it Parcelable: writeToParcel writes
 * two ints then a string, and the nested creator must read them in exactly that sequence.
 */
package com.lorvodex.lanbevio.entities

import android.os.Parcel
import android.os.Parcelable

data class ImageInfo(var width: Int = 0,
                     var height: Int = 0,
                     var url: String = "") : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageInfo> = ImageInfoCreator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ImageInfoCreator : Parcelable.Creator<ImageInfo> {
        override fun createFromParcel(source: Parcel): ImageInfo {
            // Argument order matches the write order, so the first int is width and the second is
            // height.
            return ImageInfo(source.readInt(), source.readInt(), source.readString()!!)
        }

        override fun newArray(size: Int): Array<ImageInfo?> {
            return arrayOfNulls<ImageInfo?>(size)
        }
    }
}
