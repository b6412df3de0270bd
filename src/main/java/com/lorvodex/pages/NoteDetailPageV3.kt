package com.lorvodex.pages

import com.lorvodex.entities.NoteItemBean

/**
 * The detail page of a multi-image note, opened at the image with index imageIndex; its fields go
 * along as the link's extras.
 */
class NoteDetailPageV3(
    val note: NoteItemBean,
    val source: String,
    val imageIndex: Int = 0,
    val fromSearch: Boolean = false,
) : Page("xhsdiscover://note/${note.id}")
