/*
 * Models one note card of the search results together with its nested types (author, images, tag,
 * topics, ad banner and goods ad). The primary constructor's defaults fill any argument left out,
 * and the masked constructors map Java-side calls onto those defaults bit by bit. For example,
 * mask 4097 (1 + 4096) gives id and image their empty defaults and keeps the other arguments, and
 * a null image with bit 4096 clear also becomes empty. AdInfo's masked constructor likewise turns
 * a null id or trackId into an empty string. imageRatio derives the card's shape from the first
 * image.
 */
package com.lorvodex.lanbevio.entities

import com.google.gson.annotations.SerializedName
import com.lorvodex.entities.BaseUserBean
import com.lorvodex.entities.VideoInfo

/**
 * A note in the search results, as the API server gives it, with its author, pictures, video,
 * topics and, for an ad, its ad info. isRecommendNote is set by the app for notes from the
 * recommend list.
 */
data class SearchNoteItem(
    val id: String = "",
    val user: UserBean = UserBean(),
    val title: String = "",
    val desc: String = "",
    @SerializedName("likes") var likeNumber: Int = 0,
    @SerializedName("liked") var isLike: Boolean = false,
    val type: String = "normal",
    @SerializedName("video_info") val videoInfo: VideoInfo? = null,
    @SerializedName("tag_info") val tagInfo: TagInfo? = null,
    val topics: List<Topic>? = null,
    @SerializedName("ads_info") val adsInfo: AdInfo? = null,
    @SerializedName("images_list") val imageList: List<ImageInfo>? = null,
    val image: String = ""
) {
    /**
     * Because it is outside the primary constructor, this is left out of equals, hashCode,
     * toString and componentN, and copy() resets it to false.
     */
    var isRecommendNote: Boolean = false
    /**
     * Declared with a null start value outside the constructor, so no constructor argument or
     * copy() sets it.
     */
    val recommend: SearchNoteRecommendReason? = null

    /**
     * The form that Java callers use for default arguments: each set bit of mask, from 1 for id
     * to 4096 for image, takes that argument's default.
     */
    constructor(
        id: String, user: UserBean, title: String, desc: String, likeNumber: Int, isLike: Boolean, type: String,
        videoInfo: VideoInfo?, tagInfo: TagInfo?, topics: List<Topic>?, adsInfo: AdInfo?, imageList: List<ImageInfo>?,
        image: String?, mask: Int, marker: Any?
    ) : this(
        if (mask and 1 != 0) "" else id,
        if (mask and 2 != 0) UserBean() else user,
        if (mask and 4 != 0) "" else title,
        if (mask and 8 != 0) "" else desc,
        if (mask and 16 != 0) 0 else likeNumber,
        if (mask and 32 != 0) false else isLike,
        if (mask and 64 != 0) "normal" else type,
        if (mask and 128 != 0) null else videoInfo,
        if (mask and 256 != 0) null else tagInfo,
        if (mask and 512 != 0) null else topics,
        if (mask and 1024 != 0) null else adsInfo,
        if (mask and 2048 != 0) null else imageList,
        if (mask and 4096 != 0) "" else image ?: ""
    )

    /** Width over height of the first picture; 0 when its size is not known. */
    val imageRatio: Float
        get() {
            // A null or empty imageList returns 0 through the elvis return, so callers need no
            // check of their own.
            val first = imageList?.firstOrNull() ?: return 0f
            // Example: a first image of 1080 by 1440 gives 1080f / 1440 = 0.75, while a height of
            // 0 or below gives 0 instead of dividing by zero.
            return if (first.height > 0) first.width.toFloat() / first.height else 0f
        }

    /** The author. */
    class UserBean : BaseUserBean() {
        /** The name when it is not blank, else the nickname. */
        val availableName: String
            get() = if (name.isNotBlank()) name else nickname
    }

    /**
     * One picture of the note; width and height default to 0 when absent, which imageRatio turns
     * into a ratio of 0.
     */
    data class ImageInfo(
        val url: String = "",
        val width: Int = 0,
        val height: Int = 0,
        @SerializedName("url_size_large") val urlSizeLarge: String = "",
        @Suppress("PropertyName") val url_anim: String? = null,
        /** The image's place in the note (the note page opens at it). */
        val index: Int = 0
    )

    data class TagInfo(val type: String = "", val title: String = "")

    data class Topic(
        val id: String = "",
        val name: String = "",
        val image: String = "",
        val link: String = ""
    )

    /** The small icon of an ad banner, with its dark-mode picture, a text and a number. */
    data class Icon(
        val url: String = "",
        @SerializedName("dark_url") val darkUrl: String = "",
        val width: Int = 0,
        val height: Int = 0,
        val text: String = "",
        val num: Int = 0
    )

    /**
     * Example for the masked constructor: mask 12 (4 + 8) sets image and title to null and keeps
     * every other argument as passed.
     */
    data class BannerInfo(
        val width: Int = 0,
        val height: Int = 0,
        val image: String? = null,
        val title: String? = null,
        val style: String? = null,
        val user: UserBean? = null,
        val icon: Icon? = null,
        val link: String? = null,
        @SerializedName("second_jump_type") val secondJumpType: Int = 0
    ) {
        /** The form that Java callers use for default arguments (bit 1 width ... bit 256 secondJumpType). */
        constructor(
            width: Int, height: Int, image: String?, title: String?, style: String?, user: UserBean?, icon: Icon?,
            link: String?, secondJumpType: Int, mask: Int, marker: Any?
        ) : this(
            if (mask and 1 != 0) 0 else width,
            if (mask and 2 != 0) 0 else height,
            if (mask and 4 != 0) null else image,
            if (mask and 8 != 0) null else title,
            if (mask and 16 != 0) null else style,
            if (mask and 32 != 0) null else user,
            if (mask and 64 != 0) null else icon,
            if (mask and 128 != 0) null else link,
            if (mask and 256 != 0) 0 else secondJumpType
        )
    }

    /** Filled by the app from the ad that carries the note. */
    data class AdInfo(
        var id: String = "",
        var trackId: String = "",
        var showTag: Boolean = false,
        var bannerInfo: BannerInfo? = null,
        var isBanner: Boolean = false,
        var goodsInfo: ResultNoteGoodAdInfo? = null,
        var isGoods: Boolean = false,
        var isTracking: Boolean = false,
        var secondJumpType: Int = 0
    ) {
        /** The form that Java callers use for default arguments (bit 1 id ... bit 256 secondJumpType). */
        constructor(
            id: String?, trackId: String?, showTag: Boolean, bannerInfo: BannerInfo?, isBanner: Boolean,
            goodsInfo: ResultNoteGoodAdInfo?, isGoods: Boolean, isTracking: Boolean, secondJumpType: Int, mask: Int, marker: Any?
        ) : this(
            if (mask and 1 != 0) "" else id ?: "",
            if (mask and 2 != 0) "" else trackId ?: "",
            if (mask and 4 != 0) false else showTag,
            if (mask and 8 != 0) null else bannerInfo,
            if (mask and 16 != 0) false else isBanner,
            if (mask and 32 != 0) null else goodsInfo,
            if (mask and 64 != 0) false else isGoods,
            if (mask and 128 != 0) false else isTracking,
            if (mask and 256 != 0) 0 else secondJumpType
        )
    }
}
