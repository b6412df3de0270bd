/*
 * A Parcelable user record of id, avatar and nickname, read from JSON.
 */
package com.lorvodex.alpha.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The JSON key avatar fills the property image, and nick_name fills nickName.
 */
@Parcelize
data class TelrorioInfo(
    @SerializedName("user_id")val userId:String,
    @SerializedName("avatar")val image:String,
    @SerializedName("nick_name")val nickName:String
): Parcelable
