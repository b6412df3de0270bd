package com.lorvodex.entities.ad

import com.google.gson.annotations.SerializedName

/**
 * The ad data of a card that an ad put among the results (a goods card of the search): the ad's
 * id, the track id its reports carry, whether it is tracked, and the link it opens; a native
 * video ad also has its media (image, video: resourceType) and its texts and landing page.
 */
data class AdsInfo @JvmOverloads constructor(
    val id: String = "",
    @SerializedName("track_id") val trackId: String = "",
    @SerializedName("is_tracking") val isTracking: Boolean = false,
    val link: String = "",
    @SerializedName("ads_type") val adsType: String = "",
    @SerializedName("video_info") val videoInfo: ResourceInfo? = null,
    @SerializedName("image_info") val imageInfo: ResourceInfo? = null,
    @SerializedName("resource_type") val resourceType: String = "",
    @SerializedName("native_video_ad") val nativeVideoAd: NativeVideoAd? = null
) {
    /** Whether the card shows the ad tag. */
    @SerializedName("show_tag") var showTag: Boolean = false
}
