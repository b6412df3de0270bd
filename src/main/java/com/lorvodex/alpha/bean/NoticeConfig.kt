/*
 * Carries the number of seconds after which a notice folds, mapped from JSON and passed as a
 * Parcelable holding one int.
 */
package com.lorvodex.alpha.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NoticeConfig(
    //公告折叠的时间(s)
    @SerializedName("cool_down_seconds")
    val noticeFoldSeconds: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The field is a non-null Int, so it is written without a presence marker and CREATOR reads it
     * straight back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(noticeFoldSeconds)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NoticeConfig> {
            override fun createFromParcel(parcel: Parcel) = NoticeConfig(parcel.readInt())
            override fun newArray(size: Int): Array<NoticeConfig?> = arrayOfNulls(size)
        }
    }
}
