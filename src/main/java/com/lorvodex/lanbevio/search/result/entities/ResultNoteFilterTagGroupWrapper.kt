/*
 * Writes a list of note filter tag groups to an Android Parcel as a count followed by each group.
 * TagGroupWrapperCreator reads the count and that many groups back in the same order. CREATOR is
 * the static entry point Android uses to unparcel this type.
 */
package com.lorvodex.lanbevio.search.result.entities

import android.os.Parcel
import android.os.Parcelable

data class ResultNoteFilterTagGroupWrapper(
        var list: List<ResultNoteFilterTagGroup> = emptyList()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(list.size)

        for (item in list) {
            item.writeToParcel(dest, 0)
        }
    }

    class TagGroupWrapperCreator : Parcelable.Creator<ResultNoteFilterTagGroupWrapper> {
        override fun createFromParcel(source: Parcel): ResultNoteFilterTagGroupWrapper {
            var size = source.readInt()
            val list = ArrayList<ResultNoteFilterTagGroup>(size)
            // Counts down from the written size. With the default empty list the size is 0, so
            // this returns an empty wrapper.
            while(size != 0){
                list.add(ResultNoteFilterTagGroup.CREATOR.createFromParcel(source))
                size --
            }
            return ResultNoteFilterTagGroupWrapper(list)
        }

        override fun newArray(size: Int): Array<ResultNoteFilterTagGroupWrapper?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = TagGroupWrapperCreator()
    }

}
