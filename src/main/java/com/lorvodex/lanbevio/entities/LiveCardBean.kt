/*
 * Models a live-stream card parsed by Gson, with snake_case JSON keys mapped through
 * SerializedName, and moves it between Android components as a Parcel. writeToParcel and the
 * nested creator share one field order, and each nullable float is framed by an int flag so the
 * reader knows whether a float follows.
 */
package com.lorvodex.lanbevio.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lorvodex.entities.BaseUserBean

data class LiveCardBean(
    val id: String = "",
    val cover: String = "",
    val title: String = "",
    val reason: String? = null,
    @SerializedName("recommend_type") val recommendType: String? = null,
    val user: BaseUserBean? = null,
    @SerializedName("watching_num") val watchingNum: Float?,
    @SerializedName("popularity_score") val popularityScore: Float?,
    @SerializedName("hit_type") val hitType: Int,
    val link: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveCardBean> = LiveCardBeanCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(cover)
        dest.writeString(title)
        dest.writeString(reason)
        dest.writeString(recommendType)
        dest.writeParcelable(user, flags)
        // Parcel has no nullable float, so a 1 flag precedes a present value and a lone 0 marks
        // null; for example, 12.5 writes 1 then 12.5f, while null writes only 0.
        if (watchingNum != null) {
            dest.writeInt(1)
            dest.writeFloat(watchingNum)
        } else {
            dest.writeInt(0)
        }
        if (popularityScore != null) {
            dest.writeInt(1)
            dest.writeFloat(popularityScore)
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(hitType)
        dest.writeString(link)
    }

    class LiveCardBeanCreator : Parcelable.Creator<LiveCardBean> {
        override fun createFromParcel(source: Parcel): LiveCardBean {
            val id = source.readString()!!
            val cover = source.readString()!!
            val title = source.readString()!!
            val reason = source.readString()
            val recommendType = source.readString()
            // Resolves the nested user's class through this class's loader, and a user written as
            // null comes back as null.
            val user = source.readParcelable<BaseUserBean>(LiveCardBean::class.java.classLoader)
            // Any nonzero flag means a float follows, while zero yields null and reads nothing
            // more, which keeps the later fields aligned.
            val watchingNum = if (source.readInt() != 0) source.readFloat() else null
            val popularityScore = if (source.readInt() != 0) source.readFloat() else null
            val hitType = source.readInt()
            val link = source.readString()!!
            return LiveCardBean(id, cover, title, reason, recommendType, user, watchingNum, popularityScore, hitType, link)
        }

        override fun newArray(size: Int): Array<LiveCardBean?> {
            return arrayOfNulls(size)
        }
    }

}
