package search.result.page

/**
 * Asks the result tab of [type] to scroll its list to [position] (0: back to the top), e.g. when
 * the tab is tapped again.
 */
data class ResultItemViewScrollBean(val type: ResultType, val position: Int = 0)
