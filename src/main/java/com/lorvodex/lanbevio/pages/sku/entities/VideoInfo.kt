/*
 * Describes one video: its size, address, length, gif and preload fields, and thumbnail. Gson
 * fills it from JSON, and @SerializedName maps the three snake_case keys onto their properties. It
 * can also travel in a Parcel. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so adding or reordering a property means changing both in step.
 */
package com.lorvodex.lanbevio.pages.sku.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 一些公用的解析实体
 */
data class VideoInfo(
        val height: Int = 0,
        val width: Int = 0,
        val url: String = "",
        val duration: Long = 0,
        @SerializedName("gif_url") var gifUrl: String = "",
        @SerializedName("preload_size") var preloadSize: Int = 0,
        @SerializedName("played_count") var preloadCount: Int = 0,
        val thumbnail: String = ""
) : Parcelable {
    /**
     * The reads must mirror writeToParcel: int, int, string, long, string, int, int, string. Any
     * mismatch shifts every later field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!
    ) {
    }

    /**
     * This field order is the format the parcel constructor depends on. The flags argument is not
     * used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(height)
        parcel.writeInt(width)
        parcel.writeString(url)
        parcel.writeLong(duration)
        parcel.writeString(gifUrl)
        parcel.writeInt(preloadSize)
        parcel.writeInt(preloadCount)
        parcel.writeString(thumbnail)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds VideoInfo through the parcel constructor. newArray gives a null-filled array of the
     * requested size.
     */
    companion object CREATOR : Parcelable.Creator<VideoInfo> {
        override fun createFromParcel(parcel: Parcel): VideoInfo {
            return VideoInfo(parcel)
        }

        override fun newArray(size: Int): Array<VideoInfo?> {
            return arrayOfNulls(size)
        }
    }
}

/** The video as the picture and video preview screen shows it. */
fun VideoInfo.convertToVideoPreviewData() = com.lorvodex.lanbevio.pages.preview.entities.VideoPreviewData(height, width, url, duration, thumbnail)
