/*
 * Carries a list of recommended dish items through a Parcel. writeToParcel stores the size and
 * then each item in order, and CREATOR reads the size back and rebuilds that many items with the
 * item's own CREATOR.
 */
package com.lorvodex.lanbevio.pages.poi.entities

import android.os.Parcel
import android.os.Parcelable

data class PoiRestaurantRecommendDish(val list: List<PoiRestaurantRecommendDishItem>) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(list.size)
        for (item in list) {
            // The flags passed in are not forwarded; each item is always written with 0.
            item.writeToParcel(dest, 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PoiRestaurantRecommendDish> {
            override fun createFromParcel(source: Parcel): PoiRestaurantRecommendDish = source.parseList()
            override fun newArray(size: Int): Array<PoiRestaurantRecommendDish?> = arrayOfNulls(size)
        }

        // Reads the item count followed by that many items, matching writeToParcel
        private fun Parcel.parseList(): PoiRestaurantRecommendDish {
            var count = readInt()
            // The stored count doubles as the initial capacity, and a count of zero skips the loop
            // and yields an empty list.
            val list = ArrayList<PoiRestaurantRecommendDishItem>(count)
            while (count != 0) {
                list.add(PoiRestaurantRecommendDishItem.CREATOR.createFromParcel(this))
                count--
            }
            return PoiRestaurantRecommendDish(list)
        }
    }
}
