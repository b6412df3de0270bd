package com.lorvodex.lanbevio.search.result.entities

/**
 * A filter tag of the SKU results as the API server gives it; selected is the user's choice.
 */
data class ResultSkuFilterTag(
    val id: String = "",
    val title: String = "",
    var selected: Boolean = false
) : java.io.Serializable
