package com.lorvodex.alpha.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lorvodex.alpha.im.msg.bean.common.GroupLevel
import kotlinx.android.parcel.Parcelize

/**
 * A user as seen in a live room: the card, the role and the room's marks on them.
 */
@Parcelize
data class RoomUserInfoBean(
    @SerializedName("user_id") val userId: String?,
    @SerializedName("avatar") val image: String?,
    @SerializedName("desc") val desc: String?,
    @SerializedName("nickname") val nickName: String?,
    @SerializedName("is_block_send") val isBlockSend: Boolean,
    @SerializedName("role") val role: Int,
    @SerializedName("fans_level") val fansLevel: Int,
    @SerializedName("gift_count") val giftCount: Int,
    @SerializedName("red_official_verified_type") val redOfficialVerifiedType: Int,
    @SerializedName("is_fans") val isFans: Boolean,
    @SerializedName("is_admin") val isAdmin: Boolean,
    @SerializedName("fstatus") val fstatus: String?,
    @SerializedName("fans_group_name") val fansGroupName: String?,
    @SerializedName("follows") val followCount: Int,
    @SerializedName("fans") val fansCount: Int,
    @SerializedName("notes") val noteCount: Int,
    @SerializedName("likes") val likeCount: Int,
    @SerializedName("location") val location: String?,
    @SerializedName("fans_group") val groupLevel: GroupLevel?
) : Parcelable {
    /** The Java form of the defaults: each set bit of mask takes that parameter's default. */
    constructor(
        userId: String?, image: String?, desc: String?, nickName: String?, isBlockSend: Boolean, role: Int, fansLevel: Int,
        giftCount: Int, redOfficialVerifiedType: Int, isFans: Boolean, isAdmin: Boolean, fstatus: String?, fansGroupName: String?,
        followCount: Int, fansCount: Int, noteCount: Int, likeCount: Int, location: String?, groupLevel: GroupLevel?, mask: Int, marker: Any?
    ) : this(
        if (mask and 1 != 0) "" else userId, if (mask and 2 != 0) "" else image, if (mask and 4 != 0) "" else desc,
        if (mask and 8 != 0) "" else nickName, mask and 16 == 0 && isBlockSend, if (mask and 32 != 0) 0 else role,
        if (mask and 64 != 0) 0 else fansLevel, if (mask and 128 != 0) 0 else giftCount, if (mask and 256 != 0) 0 else redOfficialVerifiedType,
        mask and 512 == 0 && isFans, mask and 1024 == 0 && isAdmin, if (mask and 2048 != 0) null else fstatus,
        if (mask and 4096 != 0) null else fansGroupName, if (mask and 8192 != 0) 0 else followCount, if (mask and 16384 != 0) 0 else fansCount,
        if (mask and 32768 != 0) 0 else noteCount, if (mask and 65536 != 0) 0 else likeCount, if (mask and 131072 != 0) null else location,
        if (mask and 262144 != 0) null else groupLevel
    )
}
