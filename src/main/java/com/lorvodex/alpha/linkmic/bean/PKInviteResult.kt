package com.lorvodex.alpha.linkmic.bean

import com.google.gson.annotations.SerializedName

/** The PK made by an invitation. */
data class PKInviteResult(@SerializedName("pk_id") val pkId: Long = 0)
