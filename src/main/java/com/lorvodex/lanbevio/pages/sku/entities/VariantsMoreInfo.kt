/*
 * Holds a variant title with its list of VariantsItem entries and carries both through an Android
 * Parcel. It writes the title, then the item count, then each item, and reads them back in exactly
 * that order.
 */
package com.lorvodex.lanbevio.pages.sku.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * 规格的详细信息
 */
data class VariantsMoreInfo(
        val title: String = "",
        var items: List<VariantsItem> = listOf()
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            // 先读数量，再按 writeToParcel 的顺序逐个读取
            parcel.readInt().let { size ->
                ArrayList<VariantsItem>(size).apply {
                    repeat(size) { add(VariantsItem.CREATOR.createFromParcel(parcel)) }
                }
            }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The parcel constructor reads this count to know how many items follow. An empty list
        // writes 0 and reads back as an empty list.
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this creator by the CREATOR name when rebuilding the object from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<VariantsMoreInfo> {
        override fun createFromParcel(parcel: Parcel): VariantsMoreInfo {
            return VariantsMoreInfo(parcel)
        }

        override fun newArray(size: Int): Array<VariantsMoreInfo?> {
            return arrayOfNulls(size)
        }
    }
}
