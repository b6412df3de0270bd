package com.lorvodex.alpha.linkmic.bean

import com.google.gson.annotations.SerializedName

/** Whether a room is linked with a viewer or another host, and whether a PK runs. */
data class RoomLinkStateBean(
    @SerializedName("link_mic_status") val linkMicStatus: Int = 0,
    @SerializedName("link_id") val linkId: String? = null,
    @SerializedName("pk_status") val pkStatus: Int = 0,
    @SerializedName("pk_id") val pkId: Long = 0
)
