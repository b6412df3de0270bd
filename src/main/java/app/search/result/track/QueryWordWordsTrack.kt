/*
 * Configures a CommonEventBuilder with the wrapped recommended query word, assigning a new words
 * list that replaces whatever list the builder held before.
 */
package app.search.result.track

import lanbevio.search.model.SearchGoodsResponse
import app.track.event.model.CommonEventBuilder

class QueryWordWordsTrack(private val word: SearchGoodsResponse.RecommendQueryWord) : (CommonEventBuilder) -> Unit {
    override fun invoke(builder: CommonEventBuilder) {
        builder.apply {
            // words always holds exactly one entry, the recommended query word.
            words = listOf(this@QueryWordWordsTrack.word.word)
        }
    }
}
