/*
 * Carries an image URL and its pixel size as a PreviewData that can be passed between Android
 * components in a Parcel. writeToParcel and the nested creator must write and read the same fields
 * in the same order, or the values land in the wrong properties.
 */
package com.lorvodex.lanbevio.pages.preview.entities

import android.os.Parcel
import android.os.Parcelable

import com.lorvodex.lanbevio.pages.preview.base.PreviewData

data class PicPreviewData(
        val url: String,
        val width: Int = 0,
        val height: Int = 0): PreviewData(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PicPreviewData> = PicPreviewDataParcelCreator()
    }

    internal class PicPreviewDataParcelCreator: Parcelable.Creator<PicPreviewData> {
        /**
         * Reads url, width and height in the order writeToParcel wrote them; if the parcel holds a
         * null string, the !! throws instead of building the object.
         */
        override fun createFromParcel(`in`: Parcel) = PicPreviewData(
                `in`.readString()!!, `in`.readInt(), `in`.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<PicPreviewData>(size)
    }
}
