/*
 * Holds one dish entry that Gson fills from the JSON keys named in the annotations and that
 * parcels itself as three strings followed by one int.
 */
package com.lorvodex.lanbevio.pages.poi.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PoiRestaurantRecommendDishItem(
        @SerializedName("dish_id")
        val dishId: String = "",
        @SerializedName("dish_name")
        val dishName: String = "",
        @SerializedName("image_url")
        val dishImage: String = "",
        @SerializedName("related_note")
        val relateNoteCount: Int = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order here must match the read order in parseList, since a Parcel stores values by
     * position, not by name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dishId)
        dest.writeString(dishName)
        dest.writeString(dishImage)
        dest.writeInt(relateNoteCount)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PoiRestaurantRecommendDishItem> {
            override fun createFromParcel(source: Parcel): PoiRestaurantRecommendDishItem = source.parseList()
            override fun newArray(size: Int): Array<PoiRestaurantRecommendDishItem?> = arrayOfNulls(size)
        }

        /**
         * Each !! throws a NullPointerException if the matching string read from the Parcel is
         * null.
         */
        private fun Parcel.parseList(): PoiRestaurantRecommendDishItem = PoiRestaurantRecommendDishItem(
                readString()!!,
                readString()!!,
                readString()!!,
                readInt()
        )
    }
}
