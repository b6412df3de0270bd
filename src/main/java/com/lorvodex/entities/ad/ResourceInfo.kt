package com.lorvodex.entities.ad

/** A media file of an ad (the video or image of a native video ad): where it is fetched from, its size. */
data class ResourceInfo @JvmOverloads constructor(val url: String? = null, val width: Int = 0, val height: Int = 0)
