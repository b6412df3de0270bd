/*
 * Holds a settings payload: a notice, a list of shield words and four integer switches. Gson
 * decodes it from JSON, and it is passed between components as a Parcelable. Writing and reading
 * follow one fixed sequence: notice, word list, then the four switches in declaration order.
 */
package com.lorvodex.alpha.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TelrorioSettingsBean(
    val notice: String?,
    @SerializedName("shield_word")
    val shieldWords: List<String>,
    @SerializedName("viewer_linkmic_switch")
    val linkMicSwitch: Int,
    @SerializedName("host_linkmic_switch")
    val hostBattleSwitch: Int,
    @SerializedName("pk_gift_switch")
    val pkGiftSwitch: Int,
    @SerializedName("pk_popularity_switch")
    val pkPopularitySwitch: Int
) : Parcelable {

    class Creator : Parcelable.Creator<TelrorioSettingsBean> {
        override fun createFromParcel(parcel: Parcel): TelrorioSettingsBean {
            // createStringArrayList gives null only when a null list was written; shieldWords is
            // non-null, so parcels made by writeToParcel satisfy the !!. The three trailing reads
            // map by position to hostBattleSwitch, pkGiftSwitch and pkPopularitySwitch.
            return TelrorioSettingsBean(
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.readInt(),
                parcel.readInt(), parcel.readInt(), parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TelrorioSettingsBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TelrorioSettingsBean> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(notice)
        dest.writeStringList(shieldWords)
        // Swapping any two of these writes without changing the reads would silently exchange
        // switch values, because ints carry no field tags.
        dest.writeInt(linkMicSwitch)
        dest.writeInt(hostBattleSwitch)
        dest.writeInt(pkGiftSwitch)
        dest.writeInt(pkPopularitySwitch)
    }
}
