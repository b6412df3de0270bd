/*
 * Collects shown card ids in insertion order, each id once however often it is shown, and joins
 * them with commas, so ids a and b give "a,b".
 */
package com.lorvodex.alpha.square.cardbean

/**
 * Keeps the ids of the square's cards already shown, so that the next page excludes them; a
 * cursor score of 0 asks for the first page again and starts afresh.
 */
object SquareCardParser {
    private val shownIds = LinkedHashSet<String>()

    fun onCardsShown(cards: List<ApiCardBean>) {
        cards.forEach { page -> page.cards?.forEach { shownIds.add(it.id) } }
    }

    fun getExcludesString(cursorScore: Float): String {
        if (cursorScore == 0f) shownIds.clear()
        return shownIds.joinToString(",")
    }
}
