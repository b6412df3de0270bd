/*
 * Holds one search configuration entry mapped from JSON by Gson and passes it between components
 * as a Parcelable. It writes the four strings in declaration order and reads them back by position
 * in that same order.
 */
package com.lorvodex.lanbevio.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchConfigBean(
        @SerializedName("search_word")
        var searchWord: String = "",
        @SerializedName("display_word")
        var displayWord: String = "",
        var type: String = "",
        var link: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(searchWord)
        dest.writeString(displayWord)
        dest.writeString(type)
        dest.writeString(link)
    }

    companion object CREATOR : Parcelable.Creator<SearchConfigBean> {
        override fun createFromParcel(source: Parcel): SearchConfigBean {
            // Arguments bind by position, so the reads go searchWord, displayWord, type, link. A
            // null string in the parcel makes the !! throw.
            return SearchConfigBean(source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!)
        }

        override fun newArray(size: Int): Array<SearchConfigBean?> {
            return arrayOfNulls(size)
        }
    }
}
