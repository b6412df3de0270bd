/*
 * Groups goods under a title with a count text, product and brand names, a list of sort options
 * and a list of simple goods entries. Gson parses it, and it is passed as a Parcelable. Each
 * nested list is flattened into the parcel as its size followed by each element's own record. The
 * Parcel constructor rebuilds each list by reading the size and then that many elements through
 * the element type's CREATOR. Both sides must keep the same order: the four strings, then
 * sortInfo, then items.
 */
package com.lorvodex.lanbevio.pages.sku.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SkuAllGoodsItem(val title: String = "",
                      val count: String = "",
                      @SerializedName("spu_name")
                      val spuName: String =  "",
                      @SerializedName("brand_name")
                      val brandName: String ="",
                      @SerializedName("sort_info")
                      val sortInfo: ArrayList<SortInfo> = arrayListOf(),
                      val items: ArrayList<SkuSimpleGoodsInfo> = arrayListOf())
    : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        arrayListOf<SortInfo>().apply {
            // Loops count times from count down to 1. A count of 2 reads two SortInfo records, and
            // zero or a negative count reads none.
            val count = parcel.readInt()
            for (i in count downTo 1) {
                add(SortInfo.CREATOR.createFromParcel(parcel))
            }
        },
        arrayListOf<SkuSimpleGoodsInfo>().apply {
            val count = parcel.readInt()
            for (i in count downTo 1) {
                add(SkuSimpleGoodsInfo.CREATOR.createFromParcel(parcel))
            }
        }
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(count)
        parcel.writeString(spuName)
        parcel.writeString(brandName)
        parcel.run {
            writeInt(sortInfo.size)
            sortInfo.forEach { it.writeToParcel(parcel, 0) }
        }

        parcel.run {
            writeInt(items.size)
            items.forEach { it.writeToParcel(parcel, 0) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SkuAllGoodsItem> {
        override fun createFromParcel(parcel: Parcel): SkuAllGoodsItem {
            return SkuAllGoodsItem(parcel)
        }

        override fun newArray(size: Int): Array<SkuAllGoodsItem?> {
            return arrayOfNulls(size)
        }
    }
}
