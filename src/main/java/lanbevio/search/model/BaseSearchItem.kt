package lanbevio.search.model

/**
 * The common supertype of the cards that the search results mix in between notes.
 */
open class BaseSearchItem
