package com.lorvodex.alpha.im.msg.bean.receive

import com.google.gson.annotations.SerializedName

/** An alert sent to the room over IM (e.g. "you were made an admin"), with up to two buttons. */
data class AlphaImAlertDialogBean(
    @SerializedName("icon_url") val iconUrl: String = "",
    val title: String = "",
    val msg: String = "",
    @SerializedName("reject_btn") val rejectBtn: AlphaImActionButtonBean? = null,
    @SerializedName("pass_btn") val passBtn: AlphaImActionButtonBean? = null
)
