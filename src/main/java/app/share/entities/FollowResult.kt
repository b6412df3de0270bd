package app.share.entities

/**
 * The API server's plain answer to an action such as a follow, a like or a feedback: whether it
 * succeeded, its result code and message.
 */
data class FollowResult(
    val success: Boolean = false,
    val result: Int = 0,
    val msg: String = ""
)
