/*
 * Holds a variants section's title, subtitle and optional extra info, which Gson fills from JSON
 * keys such as sub_title and more_info, and which travels between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must use the same field order: title,
 * subtitle, a presence flag, then the nested info's own fields.
 */
package com.lorvodex.lanbevio.pages.sku.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BaseVariants(
        val title: String = "",

        @SerializedName("sub_title")
        var subTitle: String = "",

        @SerializedName("more_info")
        var moreInfo: VariantsMoreInfo? = null
) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(title)
                parcel.writeString(subTitle)
                // A flag of 1 tells the reader that the nested info follows, and 0 means nothing
                // follows.
                parcel.writeInt(if (moreInfo != null) 1 else 0)
                if (moreInfo != null) moreInfo!!.writeToParcel(parcel, 0)

        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<BaseVariants> {
                override fun createFromParcel(parcel: Parcel): BaseVariants {
                        val title = parcel.readString()!!
                        val subTitle = parcel.readString()!!
                        // Any nonzero flag counts as present, which matches the 1 written above; a
                        // 0 gives null.
                        val moreInfo = if (parcel.readInt() != 0) VariantsMoreInfo.createFromParcel(parcel) else null
                        return BaseVariants(title, subTitle, moreInfo)
                }

                override fun newArray(size: Int): Array<BaseVariants?> {
                        return arrayOfNulls(size)
                }
        }

}
