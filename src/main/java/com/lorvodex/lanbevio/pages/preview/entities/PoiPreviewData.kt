/*
 * Holds an image preview tied to a note: URL, size, type, the note's info and the image's position
 * within that note. SerializedName maps the JSON key index_in_note to indexInNote, while the other
 * fields keep their own names. Every field has a default, so the class can be built with no
 * arguments.
 */
package com.lorvodex.lanbevio.pages.preview.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import com.lorvodex.lanbevio.pages.preview.base.PreviewData

data class PoiPreviewData(
        val url: String = "",
        val width: Int = 0,
        val height: Int = 0,
        val type: String = "",
        val noteInfo: PoiPicPreviewDataNoteInfo = PoiPicPreviewDataNoteInfo(),
        @SerializedName("index_in_note")
        val indexInNote: Int = 0): PreviewData(), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeString(type)
        // The note info is written inline rather than with writeParcelable, so no class name is
        // stored. The creator must read it back at exactly this point.
        noteInfo.writeToParcel(parcel, 0)
        parcel.writeInt(indexInNote)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PoiPreviewData> = PoiPreviewDataParcelCreator()
    }

    internal class PoiPreviewDataParcelCreator: Parcelable.Creator<PoiPreviewData> {
        override fun createFromParcel(`in`: Parcel): PoiPreviewData {
            // Reads in write order: url, width, height, type, the note info through its own
            // creator, and then the index.
            return PoiPreviewData(
                    `in`.readString()!!, `in`.readInt(), `in`.readInt(), `in`.readString()!!,
                    PoiPicPreviewDataNoteInfo.CREATOR.createFromParcel(`in`), `in`.readInt()
            )
        }

        override fun newArray(size: Int)= arrayOfNulls<PoiPreviewData?>(size)
    }
}
