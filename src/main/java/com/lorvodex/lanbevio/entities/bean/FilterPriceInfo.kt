/*
 * Holds the price filter's state and carries it between screens as a Parcelable. writeToParcel
 * flattens each PriceRange into a four-item list, and InfoCreator reads the same fields back in
 * the same order. priceFilter and autoExchangePrice read and tidy the two bounds, which stay
 * strings, so an empty one means that bound is unset.
 */
package com.lorvodex.lanbevio.entities.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The price bounds of the goods filter, typed in or picked from the recommended ranges; a request
 * sends them as the filter group `type` with the tags [min, max]. changePriceInfo tells that the
 * user changed them since the last count.
 */
data class FilterPriceInfo(
    var title: String = "价格区间",
    var minPrice: String = "",
    var maxPrice: String = "",
    var recommendPriceRangeList: ArrayList<PriceRange>? = null,
    var changePriceInfo: Boolean = false,
    var type: String = TYPE_PRICE
) : Parcelable {

    /** The form that Java callers use for default arguments (bit 1 title ... bit 32 type). */
    constructor(
        title: String?, minPrice: String?, maxPrice: String?, recommendPriceRangeList: ArrayList<PriceRange>?,
        changePriceInfo: Boolean, type: String?, mask: Int, marker: Any?
    ) : this(
        if (mask and 1 != 0) "价格区间" else title ?: "",
        if (mask and 2 != 0) "" else minPrice ?: "",
        if (mask and 4 != 0) "" else maxPrice ?: "",
        if (mask and 8 != 0) null else recommendPriceRangeList,
        if (mask and 16 != 0) false else changePriceInfo,
        if (mask and 32 != 0) TYPE_PRICE else type ?: TYPE_PRICE
    )

    /** True while either bound is set. */
    fun priceFilter(): Boolean = minPrice.isNotEmpty() || maxPrice.isNotEmpty()

    /** Swaps the bounds when both are numbers and the lower one is the greater. */
    fun autoExchangePrice() {
        val min = minPrice.toDoubleOrNull()
        val max = maxPrice.toDoubleOrNull()
        // Compares as numbers, not text: as strings "9" and "10" would order wrongly, but 9.0 <
        // 10.0 keeps them. "50" and "20" swap to min "20" and max "50", and a bound such as "" or
        // "abc" leaves both unchanged.
        if (min != null && max != null && min > max) {
            val lower = maxPrice
            maxPrice = minPrice
            minPrice = lower
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(minPrice)
        dest.writeString(maxPrice)
        // A null range list is written as a null list and read back as null, so null survives the
        // round trip.
        dest.writeList(recommendPriceRangeList?.map { listOf(it.minPrice, it.maxPrice, it.desc, it.selected) })
        dest.writeInt(if (changePriceInfo) 1 else 0)
        dest.writeString(type)
    }

    class InfoCreator : Parcelable.Creator<FilterPriceInfo> {
        override fun createFromParcel(source: Parcel): FilterPriceInfo {
            val title = source.readString() ?: ""
            val minPrice = source.readString() ?: ""
            val maxPrice = source.readString() ?: ""
            val ranges = source.readArrayList(FilterPriceInfo::class.java.classLoader)?.map {
                val fields = it as List<*>
                PriceRange(fields[0] as String, fields[1] as String, fields[2] as String?, fields[3] as Boolean)
            }
            // Kotlin evaluates arguments left to right, so readInt and readString run in the order
            // in which writeToParcel wrote changePriceInfo and type.
            return FilterPriceInfo(title, minPrice, maxPrice, ranges?.let { ArrayList(it) }, source.readInt() == 1, source.readString() ?: TYPE_PRICE)
        }

        override fun newArray(size: Int): Array<FilterPriceInfo?> = arrayOfNulls(size)
    }

    companion object {
        const val TYPE_PRICE = "price"

        @JvmField
        val CREATOR = InfoCreator()
    }
}
