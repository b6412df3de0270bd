package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.entites

/** A value of a skin property: its key sent to the server (en) and its shown name (cn). */
data class Category(
    val en: String = "",
    val cn: String = "",
) {
    /** Whether the modify dialog shows this value as chosen; not part of the answer. */
    var selected: Boolean = false
}
