/*
 * Carries the SKU filter state through a Parcel. The tag groups go through Java serialization as
 * one object, and the two switches go as ints.
 */
package com.lorvodex.lanbevio.search.result.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * The SKU results' filter state handed to the right filter screen and back ("outter_data"): the
 * tag groups with their selections, and the purchase-available and red-heart switches.
 */
data class ResultSkuFilterDataWrapper(
    var skuFilters: List<ResultSkuFilterTagGroup> = emptyList(),
    var purchaseAvailable: Boolean = false,
    var xhsOsio: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The list is copied into an ArrayList, which is Serializable, and the groups and tags
        // inside it are Serializable as well.
        dest.writeSerializable(ArrayList(skuFilters))
        dest.writeInt(if (purchaseAvailable) 1 else 0)
        dest.writeInt(if (xhsOsio) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ResultSkuFilterDataWrapper> {
        override fun createFromParcel(source: Parcel): ResultSkuFilterDataWrapper {
            @Suppress("UNCHECKED_CAST")
            val groups = source.readSerializable() as? List<ResultSkuFilterTagGroup> ?: emptyList()
            // The ints are read in the order they were written, purchaseAvailable first and then
            // xhsOsio, and only 1 counts as true.
            return ResultSkuFilterDataWrapper(groups, source.readInt() == 1, source.readInt() == 1)
        }

        override fun newArray(size: Int): Array<ResultSkuFilterDataWrapper?> = arrayOfNulls(size)
    }
}
