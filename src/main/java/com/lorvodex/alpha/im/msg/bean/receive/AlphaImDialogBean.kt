package com.lorvodex.alpha.im.msg.bean.receive

import com.google.gson.annotations.SerializedName
import com.lorvodex.alpha.im.msg.bean.common.MsgSenderProfile

/**
 * An interaction guide sent to a viewer over IM: type ("follow", "praise", "share", "gift",
 * "group_up_level"), the host's profile, texts, an action button, and how many seconds it stays.
 */
data class AlphaImDialogBean(
    val type: String = "",
    val user: MsgSenderProfile? = null,
    val title: String = "",
    @SerializedName("sub_title") val subTitle: String = "",
    @SerializedName("action_button") val actionButton: AlphaImActionButtonBean? = null,
    @SerializedName("show_duration") val showDuration: Int = 0
)
