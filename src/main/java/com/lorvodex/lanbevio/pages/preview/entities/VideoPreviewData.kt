/*
 * Describes a video preview with its size, stream URL, duration and thumbnail, passed between
 * components as a Parcelable PreviewData. The parcel layout is fixed by writeToParcel and mirrored
 * argument by argument in the creator.
 */
package com.lorvodex.lanbevio.pages.preview.entities

import android.os.Parcel
import android.os.Parcelable

import com.lorvodex.lanbevio.pages.preview.base.PreviewData

data class VideoPreviewData(
        val height: Int = 0,
        val width: Int = 0,
        val url: String = "",
        val duration: Long = 0,
        val thumbnail: String = ""): PreviewData(), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Height is written before width here, unlike in the image classes. The creator reads them
        // in this same order, so reordering only one side swaps the dimensions.
        parcel.writeInt(height)
        parcel.writeInt(width)
        parcel.writeString(url)
        parcel.writeLong(duration)
        parcel.writeString(thumbnail)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoPreviewData> = VideoPreviewDataParcelCreator()
    }

    internal class VideoPreviewDataParcelCreator: Parcelable.Creator<VideoPreviewData> {
        override fun createFromParcel(`in`: Parcel): VideoPreviewData {
            // Arguments follow the parcel order of height, width, url, duration and thumbnail. A
            // null string in the parcel throws on the !!.
            return VideoPreviewData(
                    `in`.readInt(), `in`.readInt(), `in`.readString()!!, `in`.readLong(), `in`.readString()!!
            )
        }

        override fun newArray(size: Int)= arrayOfNulls<VideoPreviewData>(size)
    }
}
