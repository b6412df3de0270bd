/*
 * Sets a common-event builder's names to a one-element list that holds the given word.
 */
package app.search.result.track

import app.track.event.model.CommonEventBuilder

class WordTrack(private val word: String) : (CommonEventBuilder) -> Unit {

    private fun CommonEventBuilder.applyWord() {
        names(listOf(word))
    }

    override fun invoke(builder: CommonEventBuilder) {
        builder.applyWord()
    }
}
