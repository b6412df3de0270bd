/*
 * Sets a common-event builder's names to a one-element list that holds the recommended query word,
 * applied when the class is invoked on the builder.
 */
package app.search.result.track

import lanbevio.search.model.SearchGoodsResponse.RecommendQueryWord
import app.track.event.model.CommonEventBuilder

class QueryWordTrack(private val recommendQueryWord: RecommendQueryWord) : (CommonEventBuilder) -> Unit {

    private fun CommonEventBuilder.applyQueryWord() {
        names(listOf(recommendQueryWord.word))
    }

    override fun invoke(builder: CommonEventBuilder) {
        builder.applyQueryWord()
    }
}
