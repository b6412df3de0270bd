package com.lorvodex.lanbevio.pages.sku.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import com.lorvodex.entities.MiniProgramInfo
import com.lorvodex.lanbevio.pages.poi.entities.PoiShareInfoDetail

/**
 * The head of a product (SKU) page as the API server gives it: the product, its brand and base
 * info, pictures and videos, whether it offers AR, its goods, and the current user's score and
 * collect state (both set again by the page when they change).
 */
@Parcelize
data class SkuPageInfoV3 @JvmOverloads constructor(
    val id: String = "",
    @SerializedName("note_count") val noteCount: Int = 0,
    @SerializedName("sub_title") val subTitle: String? = "",
    val title: String = "",
    val brand: BrandInfo? = null,
    @SerializedName("base_info") val baseInfo: SkuBaseInfo? = null,
    @SerializedName("show_ar") val showAr: Boolean = false,
    @SerializedName("image_list") val imageList: List<SimpleImageInfo> = emptyList(),
    @SerializedName("video_list") val videoList: List<VideoInfo> = emptyList(),
    @SerializedName("goods_items") var goodsItems: SkuAllGoodsItem? = null,
    @SerializedName("score_info") var scoreInfo: TagScoreInfo? = null,
    @SerializedName("collect_info") var collectInfo: CollectStatusInfo = CollectStatusInfo(),
    @SerializedName("share_info") val shareInfo: PoiShareInfoDetail? = null,
    @SerializedName("mini_program_info") val miniProgramInfo: MiniProgramInfo? = null
) : Parcelable
