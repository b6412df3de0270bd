/*
 * Maps search, sku and poi page models onto note and share models, and adds helpers for intent
 * ids, byte-limited text, sort flags and video tags. Each converter copies fields one by one into
 * a new target object, using empty strings, zero or no entries where a source value is null. The
 * intent readers prefer an explicit extra and fall back to the raw URL extra stored under
 * SearchEntryParams.RAW_URL_KEY. No function keeps state between calls.
 */
@file:JvmName("RelatedNoteMerger")

package search.helpers

import lanbevio.filter.widget.FilterTagItem
import lanbevio.sku.page.SortOptions
import android.content.Intent
import android.net.Uri
import com.lorvodex.lanbevio.entities.SearchNoteItem
import com.lorvodex.lanbevio.entities.bean.FilterTag
import com.lorvodex.lanbevio.pages.sku.entities.SimpleImageInfo
import com.lorvodex.lanbevio.pages.sku.entities.SkuPageInfoV3
import com.lorvodex.lanbevio.pages.sku.entities.SkuRankInfo
import com.lorvodex.entities.ImageBean
import com.lorvodex.entities.MiniProgramInfo
import com.lorvodex.entities.NoteItemBean
import com.lorvodex.lanbevio.pages.poi.entities.PoiShareInfoDetail as ShareInfoDetail
import com.lorvodex.entities.TopicBean
import poi.model.PoiPageHeadInfo
import search.entry.SearchEntryParams
import share.entities.GoodsRankInfo
import share.entities.MiniProgramShareInfo
import share.entities.PoiShareModel
import share.entities.RelatedNoteModel
import share.entities.ShareExtraInfo
import share.entities.UserRepository
import java.nio.charset.Charset

fun SearchNoteItem.convertToNoteItemBean(): NoteItemBean {
    val item = this
    return NoteItemBean().apply {
        id = item.id
        type = item.type
        videoInfo = item.videoInfo
        desc = item.desc
        title = item.title
        user = item.user
        // This runs after user is assigned, so a blank name on that user is replaced by the source
        // user's nickname.
        if (this.user.name.isBlank()) {
            this.user.name = item.user.nickname
        }

        // A null image list adds nothing; each image becomes an ImageBean carrying url, width,
        // height and the large-size url.
        imagesList.addAll(
            item.imageList?.map {
                ImageBean().apply {
                    url = it.url
                    width = it.width
                    height = it.height
                    url_size_large = it.urlSizeLarge
                }
            } ?: arrayListOf()
        )
        image = item.image
        // Unlike imagesList, topics stays null when the source has none.
        topics = item.topics?.map {
            TopicBean(
                it.id,
                name = it.name,
                link = it.link
            )
        }
        likes = item.likeNumber
        inlikes = item.isLike
    }

}

fun MiniProgramInfo.convertToMiniProgram(): MiniProgramShareInfo {
    return MiniProgramShareInfo(
        title,
        desc,
        webPageUrl,
        path,
        thumb,
        userName
    )
}


/**
 * A null opCount becomes 0, and toInt keeps only the low 32 bits of larger counts. Missing
 * shareInfo fields become empty strings. The extra info wraps correctUrl in UserRepository,
 * converts the mini program only when one is present, and leaves its last two arguments null.
 */
fun PoiPageHeadInfo.convertToPoiPageShareInfo(opCount: Long?): PoiShareModel {
    return PoiShareModel(
        poiDetail.id,
        ShareInfoDetail(
            link = shareInfo?.link ?: "",
            title = shareInfo?.title ?: "",
            content = shareInfo?.content ?: "",
            image = shareInfo?.image ?: ""
        ),
        miniProgramInfo,
        opCount?.toInt() ?: 0,
        poiDetail.name,
        poiDetail.address,
        poiDetail.description,
        poiDetail.banner,
        ShareExtraInfo(
            UserRepository(shareInfo?.correctUrl ?: ""),
            miniProgramInfo?.let {
                it.convertToMiniProgram()
            },
            null,
            null
        )
    )
}

fun SkuPageInfoV3.convertToSearchGoodsPageInfo(rankInfo: SkuRankInfo?): RelatedNoteModel {
    val pageInfo = this
    return RelatedNoteModel().apply {
        id = pageInfo.id
        miniProgramInfo = pageInfo.miniProgramInfo
        shareInfo = pageInfo.shareInfo
        noteNum = pageInfo.noteCount
        // goodsRankInfo is set only when rank info is given; otherwise it keeps the value
        // RelatedNoteModel starts with.
        if (rankInfo != null) {
            goodsRankInfo = GoodsRankInfo().apply {
                awardName = rankInfo.awardName
                awardType = rankInfo.awardType
                rank = rankInfo.rank
                shortAwardname = rankInfo.shortAwardName
            }
        }
        brandTitle = pageInfo.brand?.title ?: ""
        goodTitle = pageInfo.title
        goodDesc = ""
        // Only the first image's url is used, and image is left untouched for an empty list.
        val list: List<SimpleImageInfo> = pageInfo.imageList
        if (list.size > 0) {
            image = list[0].url
        }
    }
}

/**
 * Shortens the string until its GBK encoding fits into [bytes] bytes; a shortened result ends with "...".
 */
fun String.truncateTargetBytes(bytes: Int): String {
    // The first cut keeps at most bytes characters, so single-byte text is settled in one step.
    // When that cut already fits, it is returned without the ellipsis even if characters were
    // dropped: "abcdef" at 4 gives "abcd".
    var subStr = substring(0, if (length < bytes) length else bytes)
    var subByteLen = subStr.toByteArray(Charset.forName("GBK")).size
    if (subByteLen <= bytes) {
        return subStr
    }

    // Otherwise one character is dropped per pass until the GBK size fits. Four two-byte
    // characters at 4 start at 8 bytes, then go to 6, then to 4, so two characters plus "..." come
    // back. The dots are added on top of the limit.
    var len = bytes
    var sublen = subByteLen
    while (sublen > bytes) {
        subStr = substring(0,
            if (--len > length) {
                length
            } else len
        )
        sublen = subStr.toByteArray(Charset.forName("GBK")).size
    }

    return "$subStr..."
}

fun getAwardId(intent: Intent): String {
    val awardId = intent.getStringExtra("award_id")
    return if (awardId.isNullOrBlank()) {
        // A null or blank award_id extra falls back to the award_id query parameter of the raw URL
        // extra. If that parameter is absent, the result is an empty string.
        val uri = Uri.parse(intent.extras?.getString(SearchEntryParams.RAW_URL_KEY) ?: "")
        uri.getQueryParameter("award_id") ?: ""
    } else {
        awardId
    }
}

fun getGoodsId(intent: Intent): String {
    val goodsId = intent.getStringExtra("goods_id") ?: ""
    return if (goodsId.isBlank()) {
        val uri = Uri.parse(intent.extras?.getString(SearchEntryParams.RAW_URL_KEY) ?: "")
        // The fallback takes the last path segment of the raw URL, so a URL ending in /goods/123
        // yields "123".
        uri.lastPathSegment ?: ""
    } else {
        goodsId
    }
}

fun FilterTagItem.setSortType(sortType: String?) {
    // The chosen option gets 2 and the other two get 1. EMPTY and GENERAL both select the
    // comprehensive option, and any other value leaves all three flags as they were.
    when (sortType) {
        SortOptions.EMPTY, SortOptions.GENERAL -> {
            showComprehensive = 2
            showSortHot = 1
            showSortNew = 1
        }

        SortOptions.POPULARITY_DESCENDING -> {
            showComprehensive = 1
            showSortHot = 2
            showSortNew = 1
        }

        SortOptions.TIME_DESCENDING -> {
            showComprehensive = 1
            showSortHot = 1
            showSortNew = 2
        }
    }

}

fun FilterTag.isVideoTag(): Boolean {
    // Matches the id against one tag name written in simplified and in traditional script.
    return id == "视频笔记" || id == "視頻筆記"
}
