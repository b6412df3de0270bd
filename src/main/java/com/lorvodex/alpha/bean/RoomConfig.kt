/*
 * Carries 19 integer status values for room features. Gson fills them from JSON through the
 * @SerializedName keys, and the class can be flattened into an Android Parcel. writeToParcel and
 * the Parcel constructor handle the fields in one fixed order, so adding, removing or reordering a
 * property means changing both.
 */
package com.lorvodex.alpha.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is a non-null Int, so any key missing from the JSON leaves that property at 0
 * when Gson builds the object.
 */
data class RoomConfig(

    //排行榜
    @SerializedName("rank")
    val rankStatus: Int,

    //商品列表
    @SerializedName("goods")
    val goodsStatus: Int,

    //连麦pk
    @SerializedName("pk")
    val pkStatus: Int,

    //红包
    @SerializedName("red_packet")
    val redPacketStatus: Int,

    //抽奖
    @SerializedName("lottery")
    val lotteryStatus: Int,

    //连麦
    @SerializedName("link_mic")
    val linkMicStatus: Int,

    //分享
    @SerializedName("share")
    val shareStatus: Int,

    //礼物历史
    @SerializedName("gift_history")
    val giftHistoryStatus: Int,

    //活动列表
    @SerializedName("activity")
    val eventsStatus: Int,

    //发礼物
    @SerializedName("send_gift")
    val sendGiftStatus: Int,

    //聊天室
    @SerializedName("chat")
    val chatStatus: Int,

    @SerializedName("chat_input")
    val chatInputStatus: Int,

    //粉丝团
    @SerializedName("live_group")
    val fansStatus: Int,

    //美颜
    @SerializedName("beauty")
    val beautyStatus: Int,

    //镜像
    @SerializedName("mirror")
    val mirrorStatus: Int,

    //切换摄像头
    @SerializedName("camera_flip")
    val cameraFlipStatus: Int,

    //滤镜
    @SerializedName("filter")
    val filterStatus: Int,

    //幸运活动
    @SerializedName("lucky_activity")
    val luckyActivity: Int,

    //心愿礼物
    @SerializedName("wish_gift")
    val wishGift: Int

) : Parcelable {

    /**
     * Named CREATOR so Android's Parcelable machinery finds it as the static creator, and
     * createFromParcel hands the parcel to the constructor below.
     */
    companion object CREATOR : Parcelable.Creator<RoomConfig> {
        override fun createFromParcel(parcel: Parcel): RoomConfig {
            return RoomConfig(parcel)
        }

        override fun newArray(size: Int): Array<RoomConfig?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the ints by position, so the nth readInt fills the nth parameter. For example, the
     * 12th value read goes to chatInputStatus because writeToParcel writes chatInputStatus
     * twelfth.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    /**
     * 0 means the parcel carries no file descriptors, which fits a class made only of ints.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * flags are ignored here, and this write order is the layout the Parcel constructor expects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rankStatus)
        parcel.writeInt(goodsStatus)
        parcel.writeInt(pkStatus)
        parcel.writeInt(redPacketStatus)
        parcel.writeInt(lotteryStatus)
        parcel.writeInt(linkMicStatus)
        parcel.writeInt(shareStatus)
        parcel.writeInt(giftHistoryStatus)
        parcel.writeInt(eventsStatus)
        parcel.writeInt(sendGiftStatus)
        parcel.writeInt(chatStatus)
        parcel.writeInt(chatInputStatus)
        parcel.writeInt(fansStatus)
        parcel.writeInt(beautyStatus)
        parcel.writeInt(mirrorStatus)
        parcel.writeInt(cameraFlipStatus)
        parcel.writeInt(filterStatus)
        parcel.writeInt(luckyActivity)
        parcel.writeInt(wishGift)
    }
}
