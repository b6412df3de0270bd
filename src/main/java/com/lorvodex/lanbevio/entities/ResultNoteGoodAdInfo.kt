/*
 * Holds one product ad entry, with its Gson field names mapped by SerializedName, and lets it
 * travel between Android components as a Parcelable. writeToParcel lays out the fields in a fixed
 * order, and CREATOR.createFromParcel reads them back in exactly that order, so adding or moving a
 * field means changing both sides together.
 */
package com.lorvodex.lanbevio.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lorvodex.entities.PromotionTagsBean

data class ResultNoteGoodAdInfo(
        var title: String = "",
        var desc: String = "",
        var link: String = "",
        var id: String = "",
        @SerializedName("image_info")
        var imageInfo: ImageInfo? = null,
        @SerializedName("vendor_icon")
        var brandIcon: String = "",
        @SerializedName("item_price")
        var priceBeanList: ArrayList<GoodsPriceInfo> = ArrayList(),
        @SerializedName("tags")
        var tagsBeanList: ArrayList<PromotionTagsBean> = ArrayList()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(desc)
        dest.writeString(link)
        dest.writeString(id)
        // A 1 or 0 flag comes before the image so the reader knows whether ImageInfo data follows;
        // when imageInfo is null, only the 0 is written.
        imageInfo?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        dest.writeString(brandIcon)
        // Each list is written as its size, then its items. For two prices the parcel holds 2
        // followed by both prices' fields with no class name, so the reader calls
        // GoodsPriceInfo.CREATOR directly.
        dest.writeInt(priceBeanList.size)
        priceBeanList.forEach {
            it.writeToParcel(dest, 0)
        }
        dest.writeInt(tagsBeanList.size)
        tagsBeanList.forEach {
            // writeParcelable also stores each tag's class name, so the reader must use
            // readParcelable rather than a fixed creator.
            dest.writeParcelable(it, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ResultNoteGoodAdInfo> {
        override fun createFromParcel(source: Parcel): ResultNoteGoodAdInfo {
            val title = source.readString() ?: ""
            val desc = source.readString() ?: ""
            val link = source.readString() ?: ""
            val id = source.readString() ?: ""
            val imageInfo = if (source.readInt() != 0) ImageInfo.CREATOR.createFromParcel(source) else null
            val brandIcon = source.readString() ?: ""
            val priceNum = source.readInt()
            val priceList = ArrayList<GoodsPriceInfo>(priceNum)
            repeat(priceNum) {
                priceList.add(GoodsPriceInfo.CREATOR.createFromParcel(source))
            }
            val tagsNum = source.readInt()
            val tagsList = ArrayList<PromotionTagsBean>(tagsNum)
            repeat(tagsNum) {
                // If a tag reads back as null, the !! throws.
                tagsList.add(source.readParcelable(ResultNoteGoodAdInfo::class.java.classLoader)!!)
            }
            return ResultNoteGoodAdInfo(
                    title = title,
                    desc = desc,
                    link = link,
                    id = id,
                    imageInfo = imageInfo,
                    brandIcon = brandIcon,
                    priceBeanList = priceList,
                    tagsBeanList = tagsList
            )
        }

        override fun newArray(size: Int): Array<ResultNoteGoodAdInfo?> {
            return arrayOfNulls(size)
        }
    }
}
