package com.lorvodex.alpha.im.msg.bean.receive

import com.google.gson.annotations.SerializedName

/** A button of a room dialog sent over IM: its text, the action it runs and that action's data. */
data class AlphaImActionButtonBean(
    val text: String? = null,
    val action: String? = null,
    @SerializedName("extra_info") val extraInfo: ActionButtonExtraBean? = null
)

/** What a button's action acts on, e.g. source_type "gift" with the gift's id. */
data class ActionButtonExtraBean(
    @SerializedName("source_type") val sourceType: String? = null,
    @SerializedName("source_id") val sourceId: Long? = null
)
