package com.lorvodex.pages

import com.lorvodex.entities.NoteItemBean

/** The page that plays a video note in the video feed; its fields go along as the link's extras. */
class VideoFeedV2Page(
    val noteId: String,
    val source: String,
    val filterType: String? = null,
    val keyword: String? = null,
    val currentTime: Long = 0,
    val adsTrackId: String? = null,
    val note: NoteItemBean? = null,
    val videoWhRatio: Float = -1f,
    val clickTime: Long = 0,
    val position: Int = 0,
    val trackId: String? = null,
    val extraInfo: String? = null,
) : Page("xhsdiscover://video_feed/$noteId")
