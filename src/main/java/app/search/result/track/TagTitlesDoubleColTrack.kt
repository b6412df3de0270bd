package app.search.result.track

import lanbevio.search.model.AdInfo
import app.track.event.model.ArrangementType
import app.track.event.model.CommonEventBuilder

class TagTitlesDoubleColTrack(private val adInfo: AdInfo) : (CommonEventBuilder) -> Unit {
    override fun invoke(builder: CommonEventBuilder) {
        builder.apply {
            // Writes the same fields as TagTitleWordsTrack: tag titles in order and a double-column
            // layout.
            words = adInfo.tags.map { it.title }
            arrangementType = ArrangementType.SEARCH_RESULT_ARRANGEMENT_TYPE_DOUBLE_COL
        }
    }
}
