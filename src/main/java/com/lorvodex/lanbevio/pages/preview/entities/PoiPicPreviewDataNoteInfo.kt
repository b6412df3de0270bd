/*
 * Identifies a note by id and type strings, and is parcelled both on its own and inline inside
 * PoiPreviewData's parcel.
 */
package com.lorvodex.lanbevio.pages.preview.entities

import android.os.Parcel
import android.os.Parcelable

data class PoiPicPreviewDataNoteInfo(
        val id: String = "",
        val type: String = ""): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PoiPicPreviewDataNoteInfo> = PoiPicPreviewDataNoteInfoParcelCreator()
    }

    internal class PoiPicPreviewDataNoteInfoParcelCreator: Parcelable.Creator<PoiPicPreviewDataNoteInfo> {
        override fun createFromParcel(`in`: Parcel): PoiPicPreviewDataNoteInfo {
            // Reads id then type, matching writeToParcel. PoiPreviewData reads this in the middle
            // of its own parcel, so any field added here shifts every later field there.
            return PoiPicPreviewDataNoteInfo(`in`.readString()!!, `in`.readString()!!)
        }

        override fun newArray(size: Int)= arrayOfNulls<PoiPicPreviewDataNoteInfo?>(size)

    }
}
