/*
 * Android Parcels carry this note filter tag by hand, so CREATOR must read back exactly what
 * writeToParcel wrote, in the same order. In the Java-facing constructor, mask 12 (8 plus 4) sets
 * count to 0 and selected to false and keeps the other given values. That constructor takes no
 * word list, so wordList is always null there.
 */
package com.lorvodex.lanbevio.search.result.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A filter tag of the note results as the API server gives it; selected is the user's choice.
 * wordList holds the words of a tag that opens a word popup. Parcel order: id, title, selected,
 * count, icon, originText, wordList.
 */
data class ResultNoteFilterTag(
    val id: String = "",
    var title: String = "",
    var selected: Boolean = false,
    val count: Int = 0,
    val icon: String? = null,
    @SerializedName("origin_text") val originText: String? = null,
    @SerializedName("word_list") val wordList: List<String>? = null
) : Parcelable {
    /** The form that Java callers use for default arguments (bit 1 id ... bit 32 originText). */
    constructor(id: String, title: String, selected: Boolean, count: Int, icon: String?, originText: String?, mask: Int, marker: Any?) : this(
        if (mask and 1 != 0) "" else id,
        if (mask and 2 != 0) "" else title,
        if (mask and 4 != 0) false else selected,
        if (mask and 8 != 0) 0 else count,
        if (mask and 16 != 0) null else icon,
        if (mask and 32 != 0) null else originText
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeInt(count)
        // icon and originText may be null: writeString keeps the null, and readString returns it
        // again.
        parcel.writeString(icon)
        parcel.writeString(originText)
        // A null wordList is written as a null list, and createStringArrayList then returns null,
        // so a tag with no words stays null rather than becoming empty.
        parcel.writeStringList(wordList)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ResultNoteFilterTag> {
        override fun createFromParcel(parcel: Parcel): ResultNoteFilterTag = ResultNoteFilterTag(
            parcel.readString() ?: "", parcel.readString() ?: "", parcel.readInt() == 1, parcel.readInt(),
            parcel.readString(), parcel.readString(), parcel.createStringArrayList()
        )

        override fun newArray(size: Int): Array<ResultNoteFilterTag?> = arrayOfNulls(size)
    }
}
