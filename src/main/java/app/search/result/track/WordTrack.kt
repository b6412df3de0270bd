package app.search.result.track

import tracker.data.platform.model.CommonEvent.CommonEventBuilder

class WordTrack(private val word: String) : (CommonEventBuilder) -> Unit {

    private fun CommonEventBuilder.applyWord() {
        // The word is sent as a one-element names list.
        names(listOf(word))
    }

    override fun invoke(p1: CommonEventBuilder) {
        p1.applyWord()
    }
}
