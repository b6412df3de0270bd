package search.result.feedback

/**
 * How often the note results' feedback bubble was shown to the signed-in user ([count]) and when
 * it was last shown ([dateTime], epoch ms); stored as JSON under the user's id.
 */
data class FeedbackUserInfo(var count: Int = 0, var dateTime: Long = 0L)
