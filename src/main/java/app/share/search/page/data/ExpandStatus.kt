package app.share.search.page.data

/**
 * Whether the search history shows all its rows (expanded) or only the first ones.
 */
data class ExpandStatus(val isExpand: Boolean)
