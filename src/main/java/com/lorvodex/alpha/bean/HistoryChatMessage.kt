/*
 * Carries one recent chat message with its sender's id, avatar, nickname, role and an optional
 * group level, and moves it through a Parcel. The group level is written after a one-int marker,
 * so the reader knows whether a nested object follows.
 */
package com.lorvodex.alpha.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lorvodex.alpha.im.msg.bean.common.GroupLevel

/**
 * 最近聊天记录载体类
 */
data class HistoryChatMessage(
    @SerializedName("msg") val msg: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("avatar") val avatar: String,
    @SerializedName("nick_name") val nickName: String,
    @SerializedName("role") val role: Int,
    @SerializedName("fans_group") val groupLevel: GroupLevel?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HistoryChatMessage> {
        override fun createFromParcel(parcel: Parcel) = HistoryChatMessage(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            if (parcel.readInt() != 0) {
                GroupLevel.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
        )

        override fun newArray(size: Int): Array<HistoryChatMessage?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(msg)
            writeString(userId)
            writeString(avatar)
            writeString(nickName)
            writeInt(role)
            groupLevel.let {
                if (it != null) {
                    writeInt(1)
                    it.writeToParcel(this, 0)
                } else {
                    writeInt(0)
                }
            }
        }
    }
}
