package com.lorvodex.pages

import com.lorvodex.entities.NoteItemBean

/** The detail page of a note; its fields go along as the link's extras. */
class NoteDetailV2Page(
    val noteId: String,
    val source: String,
    val currentPage: String? = null,
    val title: String? = null,
    val feedType: String? = null,
    val topicId: String? = null,
    val keyword: String? = null,
    val filterType: String? = null,
    val clickTime: String? = null,
    val position: String? = null,
    val adsTrackId: String? = null,
    val note: NoteItemBean? = null,
    val isFromAds: Boolean = false,
) : Page("xhsdiscover://note/$noteId")
