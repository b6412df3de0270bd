package app.modules.search.model

import nearby.search.model.SearchItem

/**
 * One section of the nearby search's start page: the places searched before (history, which can
 * be cleared) or the hot places around.
 */
data class AlphaLogger(val items: List<SearchItem>, val isHistory: Boolean)
