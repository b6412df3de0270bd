/*
 * Holds five share-related strings, parcelled in declaration order. Only correctUrl is mapped to a
 * differently named JSON key, so Gson reads the others under their property names.
 */
package com.lorvodex.lanbevio.pages.poi.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PoiShareInfoDetail(
    val link: String = "",
    val title: String = "",
    val image: String = "",
    val content: String = "",
    @SerializedName("correct_url")
    val correctUrl: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order must match the positional reads in parseList.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(link)
        dest.writeString(title)
        dest.writeString(image)
        dest.writeString(content)
        dest.writeString(correctUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PoiShareInfoDetail> {
            override fun createFromParcel(source: Parcel): PoiShareInfoDetail = source.parseList()
            override fun newArray(size: Int): Array<PoiShareInfoDetail?> = arrayOfNulls(size)
        }

        /**
         * Arguments are read positionally, and a null string at any slot fails its !! check.
         */
        private fun Parcel.parseList(): PoiShareInfoDetail = PoiShareInfoDetail(
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!
        )
    }
}
