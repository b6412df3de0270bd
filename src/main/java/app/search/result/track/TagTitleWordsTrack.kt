/*
 * Used as a function on CommonEventBuilder, it fills a search-result ad event with the ad's tag
 * titles as its words and the double-column search result arrangement.
 */
package app.search.result.track

import lanbevio.search.model.AdInfo
import app.track.event.model.ArrangementType
import app.track.event.model.CommonEventBuilder

class TagTitleWordsTrack(private val adInfo: AdInfo) : (CommonEventBuilder) -> Unit {
    override fun invoke(builder: CommonEventBuilder) {
        builder.apply {
            // One word per tag title, in tag order; an empty tag list gives empty words.
            words = adInfo.tags.map { it.title }
            arrangementType = ArrangementType.SEARCH_RESULT_ARRANGEMENT_TYPE_DOUBLE_COL
        }
    }
}
