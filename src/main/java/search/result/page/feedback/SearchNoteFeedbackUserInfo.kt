/*
 * Holds a feedback time value and count, both starting at zero.
 */
package search.result.page.feedback

data class SearchNoteFeedbackUserInfo(
    var dateTime: Long = 0,
    var count: Int = 0
)
