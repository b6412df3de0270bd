package app.search.result.track

import lanbevio.search.model.SearchGoodsResponse
import app.track.event.model.CommonEventBuilder

class WordTrack2(private val word: SearchGoodsResponse.RecommendQueryWord) : (CommonEventBuilder) -> Unit {
    override fun invoke(builder: CommonEventBuilder) {
        builder.apply {
            // words always holds exactly one entry, the recommended query word.
            words = listOf(this@WordTrack2.word.word)
        }
    }
}
