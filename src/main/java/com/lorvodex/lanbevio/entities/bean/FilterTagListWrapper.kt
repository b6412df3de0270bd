/*
 * Carries a list of FilterTag objects through a Parcel by writing the element count first and then
 * each tag in order. createFromParcel reads that count back and rebuilds the same number of tags
 * with FilterTag.CREATOR.
 */
package com.lorvodex.lanbevio.entities.bean

import android.os.Parcel
import android.os.Parcelable

data class FilterTagListWrapper(
    var list: List<FilterTag>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        for (tag in list) {
            tag.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterTagListWrapper> {
            override fun createFromParcel(parcel: Parcel): FilterTagListWrapper {
                var count = parcel.readInt()
                val list = ArrayList<FilterTag>(count)
                // The loop stops after count tags, so a count of zero gives an empty list.
                while (count != 0) {
                    list.add(FilterTag.CREATOR.createFromParcel(parcel))
                    count--
                }
                return FilterTagListWrapper(list)
            }

            override fun newArray(size: Int): Array<FilterTagListWrapper?> {
                return arrayOfNulls(size)
            }
        }
}
