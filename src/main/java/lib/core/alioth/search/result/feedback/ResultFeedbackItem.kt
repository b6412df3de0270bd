package lib.core.alioth.search.result.feedback

/**
 * The "are these results what you wanted?" row of a search result list, for the keyword searched.
 * A list holds at most one, so result diffs treat any two as the same row.
 */
data class ResultFeedbackItem(val keyword: String = "")
