/*
 * Pairs a title with its HotWord queries; neither has a constructor default.
 */
package lanbevio.search.model

data class StoreSearchQueries(val title: String, val queries: List<HotWord>)
