/*
 * Holds the header data of a POI page as parsed from JSON, with each property bound to a
 * snake_case key through SerializedName.
 */
package poi.model

import com.google.gson.annotations.SerializedName
import com.lorvodex.lanbevio.pages.poi.entities.PoiShareInfoDetail
import com.lorvodex.lanbevio.pages.sku.entities.CollectStatusInfo
import com.lorvodex.lanbevio.pages.sku.entities.TagScoreInfo
import com.lorvodex.entities.MiniProgramInfo

/**
 * Optional parts default to null and tag lists to empty. scoreInfo and collectInfo are var, so
 * they can be replaced after parsing, and collectInfo reads the tag_level_info key.
 */
data class PoiPageHeadInfo(
    @SerializedName("poi_detail")
    val poiDetail: PoiDetail = PoiDetail(),
    @SerializedName("question_info")
    val questionInfo: QuestionInfo? = null,
    @SerializedName("note_tags")
    val noteTags: List<PoiFilterTag> = emptyList(),
    @SerializedName("site_around_tags")
    val surroundSiteTags: List<SiteFilterTag> = emptyList(),
    @SerializedName("share_info")
    val shareInfo: PoiShareInfoDetail? = null,
    @SerializedName("mini_program_info")
    val miniProgramInfo: MiniProgramInfo? = null,
    @SerializedName("tag_score_info")
    var scoreInfo: TagScoreInfo? = null,
    @SerializedName("tag_level_info")
    var collectInfo: CollectStatusInfo = CollectStatusInfo(),
)
