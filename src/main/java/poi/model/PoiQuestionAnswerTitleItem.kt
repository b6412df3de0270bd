/*
 * Title data pairing a POI name with a count, with no JSON key mappings.
 */
package poi.model

data class PoiQuestionAnswerTitleItem(
        val poiName: String = "",
        val totalNum: Long = 0,
)
