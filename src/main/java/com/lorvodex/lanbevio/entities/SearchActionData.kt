package com.lorvodex.lanbevio.entities

import android.os.Parcel
import android.os.Parcelable
import lanbevio.search.model.SearchActionType

data class SearchActionData(
        val keyword: String = "",  //搜索词
        val wordFrom: SearchActionType = SearchActionType.SEARCH_WORD_DEFAULT,
        val wordRequestId: String = ""
) : Parcelable {
    /** The Kotlin default-argument call as Java callers write it: each set bit of mask takes that argument's default. */
    constructor(keyword: String?, wordFrom: SearchActionType?, wordRequestId: String?, mask: Int, marker: Any?) : this(
        if (mask and 1 != 0) "" else keyword ?: "",
        if (mask and 2 != 0) SearchActionType.SEARCH_WORD_DEFAULT else wordFrom ?: SearchActionType.SEARCH_WORD_DEFAULT,
        if (mask and 4 != 0) "" else wordRequestId ?: ""
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(keyword)
        // The enum is stored by its name, so renaming a SearchActionType constant makes valueOf
        // throw when an older parcel is read.
        dest.writeString(wordFrom.name)
        dest.writeString(wordRequestId)
    }

    companion object CREATOR : Parcelable.Creator<SearchActionData> {
        override fun createFromParcel(source: Parcel): SearchActionData {
            return SearchActionData(
                    keyword = source.readString()!!,
                    wordFrom = SearchActionType.valueOf(source.readString()!!),
                    wordRequestId = source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SearchActionData?> {
            return arrayOfNulls(size)
        }
    }
}
