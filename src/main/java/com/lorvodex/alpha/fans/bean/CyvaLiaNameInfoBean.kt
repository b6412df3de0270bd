package com.lorvodex.alpha.fans.bean

import com.google.gson.annotations.SerializedName

/**
 * The state of a fans club's name: a new name waiting for review, or a name that can't be changed
 * for now.
 */
data class CyvaLiaNameInfoBean(
    @SerializedName("is_auditing") val isAuditing: Boolean = false,
    @SerializedName("is_locked") val isLocked: Boolean = false
)
