package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.entites

import com.google.gson.annotations.SerializedName

/**
 * One skin property of the user (its type, e.g. "skin_type"), the value now chosen and the values
 * that may be chosen instead.
 */
data class SkinModifyItem(
    val title: String = "",
    val type: String = "",
    var current: Category = Category(),
    val mapping: List<Category> = emptyList(),
    /** False when the server keeps this property fixed (a tip shows instead of the dialog). */
    @SerializedName("can_modified") val canModified: Boolean = true,
)
