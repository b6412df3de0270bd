/*
 * Android Parcels carry this goods filter group by hand through GroupCreator, which Android finds
 * through the static CREATOR field. writeToParcel and createFromParcel must keep the same field
 * order.
 */
package com.lorvodex.lanbevio.search.result.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A group of the goods filter (as ResultSkuFilterTagGroup), which the server may hide from the
 * filter bar ("invisible").
 */
data class ResultGoodsFilterTagGroup(
    val id: String = "",
    val title: String = "",
    val type: String = ResultNoteFilterTagGroup.SINGLE,
    @SerializedName("fold_group") var foldGroup: Boolean = false,
    val invisible: Boolean = false,
    @SerializedName("filter_tags") var filterTags: List<ResultGoodsFilterTag> = emptyList()
) : Parcelable {
    override fun describeContents(): Int = 0

    /** Parcel order: id, title, type, foldGroup, invisible, filterTags. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(type)
        dest.writeInt(if (foldGroup) 1 else 0)
        dest.writeInt(if (invisible) 1 else 0)
        // The tags are written as a generic list, each through Parcel.writeValue, so reading them
        // back needs the ResultGoodsFilterTag class loader.
        dest.writeList(filterTags)
    }

    class GroupCreator : Parcelable.Creator<ResultGoodsFilterTagGroup> {
        override fun createFromParcel(source: Parcel): ResultGoodsFilterTagGroup = ResultGoodsFilterTagGroup(
            source.readString() ?: "", source.readString() ?: "", source.readString() ?: ResultNoteFilterTagGroup.SINGLE,
            source.readInt() == 1, source.readInt() == 1,
            source.readArrayList(ResultGoodsFilterTag::class.java.classLoader)?.filterIsInstance<ResultGoodsFilterTag>() ?: emptyList()
        )

        override fun newArray(size: Int): Array<ResultGoodsFilterTagGroup?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * These are plain vals, not const, so Java callers reach them through the companion's
         * getters.
         */
        val NO_SELECTED = "no_selected"
        val SINGLE = ResultNoteFilterTagGroup.SINGLE
        val MULTI = ResultNoteFilterTagGroup.MULTI

        @JvmField
        val CREATOR = GroupCreator()
    }
}
