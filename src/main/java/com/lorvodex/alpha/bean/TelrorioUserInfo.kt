/*
 * Holds a user record (id, avatar, fstatus, nickname) that Gson reads from JSON and that is passed
 * between Android components as a Parcelable. All four fields are strings, written and read in the
 * same order. fstatus is the only mutable property, so a holder can update it in place.
 */
package com.lorvodex.alpha.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TelrorioUserInfo(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("fstatus")
    var fstatus: String,
    @SerializedName("nickname")
    val nickname: String
) : Parcelable {

    class Creator : Parcelable.Creator<TelrorioUserInfo> {
        override fun createFromParcel(parcel: Parcel): TelrorioUserInfo {
            // Each read is asserted non-null with !!, so a parcel with a null string in any of the
            // four positions makes createFromParcel throw NullPointerException.
            return TelrorioUserInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TelrorioUserInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TelrorioUserInfo> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * fstatus is written with its current value, so an in-place change made before parceling
     * carries over to the recreated object.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(avatar)
        dest.writeString(fstatus)
        dest.writeString(nickname)
    }
}
