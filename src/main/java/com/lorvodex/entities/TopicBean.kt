package com.lorvodex.entities

/**
 * A topic that a note belongs to.
 */
data class TopicBean(
    val id: String = "",
    val name: String = "",
    val link: String = ""
)
