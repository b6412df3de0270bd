/*
 * RelatedNoteModel and GoodsRankInfo are mutable holders whose fields start empty, zero or null
 * until a converter sets them, and they compare by identity. The data classes are immutable and
 * compare by all of their constructor values.
 */
package share.entities

import com.lorvodex.entities.MiniProgramInfo
import com.lorvodex.lanbevio.pages.poi.entities.PoiShareInfoDetail as ShareInfoDetail

/*
 * What a page hands to the share sheet: the shared page's link, title and picture, and the mini
 * program card, as the page converters (search.helpers.RelatedNoteMerger) fill them.
 */

/** A product page to share (SkuPageInfoV3.convertToSearchGoodsPageInfo). */
class RelatedNoteModel {
    var id: String = ""
    /**
     * Both of these may stay null, so readers must check them.
     */
    var miniProgramInfo: MiniProgramInfo? = null
    var shareInfo: ShareInfoDetail? = null
    var noteNum: Int = 0
    var goodsRankInfo: GoodsRankInfo? = null
    var brandTitle: String = ""
    var goodTitle: String = ""
    var goodDesc: String = ""
    var image: String = ""
}

/** The product's place in a ranking list. */
class GoodsRankInfo {
    var awardName: String = ""
    var awardType: Int = 0
    var rank: Int = 0
    var shortAwardname: String = ""
}

/**
 * Everything a mini program card needs, all as required strings.
 */
data class MiniProgramShareInfo(val title: String, val desc: String, val webPageUrl: String, val path: String, val thumb: String, val userName: String)

/** Where the shared page leads (its correct url). */
data class UserRepository(val url: String)

/**
 * miniProgram may be null; extra1 and extra2 are untyped and nullable, so readers must cast and
 * check them.
 */
data class ShareExtraInfo(val repository: UserRepository, val miniProgram: MiniProgramShareInfo?, val extra1: Any?, val extra2: Any?)

/** A place page to share (PoiPageHeadInfo.convertToPoiPageShareInfo). */
data class PoiShareModel(
        val id: String, val shareInfo: ShareInfoDetail, val miniProgram: MiniProgramInfo?, val opCount: Int, val name: String,
        val address: String, val description: String, val banner: String, val extraInfo: ShareExtraInfo
)
