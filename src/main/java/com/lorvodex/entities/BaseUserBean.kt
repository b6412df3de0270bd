/*
 * Gson fills the fields from server JSON under their property names, except redOfficialVerifyType,
 * which has its own key. The Parcelable pair writes and reads the same eight values in step. A
 * null string read back becomes an empty string, or NONE for fstatus, so every string field is
 * non-null after a round trip. live is not carried, so it is null on the other side.
 */
package com.lorvodex.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The user fields that the API server gives wherever a user appears: ids, names, avatar, the
 * description, the red official verify type, the follow status (NONE, FOLLOWS or BOTH) and the
 * user's live room, if any.
 * Parcel order: id, userid, name, nickname, image, desc, fstatus, redOfficialVerifyType (live is
 * not parcelled).
 */
open class BaseUserBean : Parcelable {
    var id: String = ""
    var userid: String = ""
    var name: String = ""
    var nickname: String = ""
    var image: String = ""
    var desc: String = ""
    var fstatus: String = NONE
    @SerializedName("red_official_verify_type")
    var redOfficialVerifyType: Int = 0
    var live: UserLiveState? = null

    /**
     * createFromParcel and BaseUserBeanV2's creator read in exactly this order; adding or moving a
     * write shifts every later field for them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(userid)
        parcel.writeString(name)
        parcel.writeString(nickname)
        parcel.writeString(image)
        parcel.writeString(desc)
        parcel.writeString(fstatus)
        parcel.writeInt(redOfficialVerifyType)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BaseUserBean> {
            // This always builds a plain BaseUserBean, so a subclass needs its own CREATOR to come
            // back as itself.
            override fun createFromParcel(parcel: Parcel): BaseUserBean = BaseUserBean().apply {
                id = parcel.readString() ?: ""
                userid = parcel.readString() ?: ""
                name = parcel.readString() ?: ""
                nickname = parcel.readString() ?: ""
                image = parcel.readString() ?: ""
                desc = parcel.readString() ?: ""
                fstatus = parcel.readString() ?: NONE
                redOfficialVerifyType = parcel.readInt()
            }

            override fun newArray(size: Int): Array<BaseUserBean?> = arrayOfNulls(size)
        }

        /** Neither follows the other. */
        const val NONE = "none"
        /** The current user follows this user. */
        const val FOLLOWS = "follows"
        /** Both follow each other. */
        const val BOTH = "both"
    }
}
