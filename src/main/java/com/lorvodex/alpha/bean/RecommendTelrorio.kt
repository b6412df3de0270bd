/*
 * Models one recommended room entry that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. The Parcel constructor must read fields in the exact order
 * writeToParcel writes them: six plain values, then a presence flag ahead of each of the two
 * nullable trailing fields.
 */
package com.lorvodex.alpha.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecommendTelrorio(
    @SerializedName("icon_url") val recommendIcon: String?,//展示icon地址
    @SerializedName("icon_type") val iconType: String?,//展示icon类型
    @SerializedName("room_id") val roomId: Long,
    @SerializedName("fstatus") val fstatus: String?,//粉丝类型
    @SerializedName("room_cover") val roomCover: String?,//全部展示封面
    @SerializedName("room_title") val roomTitle: String?,//直播间名称
    @SerializedName("praise_count") val praiseCount: Int?,//点赞
    @SerializedName("host") val telrorioInfo: TelrorioInfo?
):Parcelable{
    /**
     * A leading int of 0 means null; otherwise the value follows, and the host object is built
     * through the CREATOR field of TelrorioInfo, looked up by reflection.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readLong(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.run { if (readInt() == 0) null else readInt() },
        source.run { if (readInt() == 0) null else (TelrorioInfo::class.java.getField("CREATOR").get(null) as Parcelable.Creator<*>).createFromParcel(source) as TelrorioInfo }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            dest.writeString(recommendIcon)
            dest.writeString(iconType)
            dest.writeLong(roomId)
            dest.writeString(fstatus)
            dest.writeString(roomCover)
            dest.writeString(roomTitle)
            // A count of 7 is written as 1 then 7; null is written as a single 0.
            if (praiseCount != null) {
                dest.writeInt(1)
                dest.writeInt(praiseCount)
            } else {
                dest.writeInt(0)
            }
            if (telrorioInfo != null) {
                dest.writeInt(1)
                telrorioInfo.writeToParcel(this, 0)
            } else {
                dest.writeInt(0)
            }
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Parcel lookups need.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendTelrorio> =
            object : Parcelable.Creator<RecommendTelrorio> {
                override fun newArray(size: Int): Array<RecommendTelrorio?> = arrayOfNulls(size)

                override fun createFromParcel(source: Parcel): RecommendTelrorio =
                    RecommendTelrorio(source)
            }
    }
}
