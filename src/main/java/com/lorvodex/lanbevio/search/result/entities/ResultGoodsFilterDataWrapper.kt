/*
 * Writes a price filter and a list of goods tag groups to an Android Parcel and rebuilds them from
 * one. writeToParcel writes the price info, then the group count, then each group.
 * DataWrapperCreator reads them back in that same order, so the two sides must change together.
 * CREATOR is the static field that Android looks up to unparcel this type.
 */
package com.lorvodex.lanbevio.search.result.entities

import android.os.Parcel
import android.os.Parcelable
import com.lorvodex.lanbevio.entities.bean.FilterPriceInfo

data class ResultGoodsFilterDataWrapper(var priceInfo: FilterPriceInfo, var goodFilters: List<ResultGoodsFilterTagGroup>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        priceInfo.writeToParcel(dest, 0)
        dest.writeInt(goodFilters.size)

        for (item in goodFilters) {
            item.writeToParcel(dest, 0)
        }
    }

    class DataWrapperCreator : Parcelable.Creator<ResultGoodsFilterDataWrapper> {
        override fun createFromParcel(source: Parcel): ResultGoodsFilterDataWrapper {
            val priceInfo = FilterPriceInfo.CREATOR.createFromParcel(source)
            var size = source.readInt()
            val goodFilters = ArrayList<ResultGoodsFilterTagGroup>(size)
            // Reads exactly as many groups as the count written by writeToParcel; an empty list
            // wrote 0, so the loop does not run.
            while (size != 0) {
                goodFilters.add(ResultGoodsFilterTagGroup.CREATOR.createFromParcel(source))
                size--
            }
            return ResultGoodsFilterDataWrapper(priceInfo, goodFilters)
        }

        override fun newArray(size: Int): Array<ResultGoodsFilterDataWrapper?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = DataWrapperCreator()
    }
}
