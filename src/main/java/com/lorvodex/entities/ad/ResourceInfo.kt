package com.lorvodex.entities.ad

/** A media file of an ad (the video of a native video ad): where it is fetched from. */
data class ResourceInfo(val url: String? = null)
