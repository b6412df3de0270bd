package com.lorvodex.lanbevio.entities

/**
 * Why a note is recommended in the search results: a text and its icon.
 */
data class SearchNoteRecommendReason(
    val desc: String? = null,
    val icon: String? = null
)
