package poi.model

/** The row under a place's notes: a "more" button while the last page brought notes. */
data class LoadMoreItem(val hasMore: Boolean = false)
