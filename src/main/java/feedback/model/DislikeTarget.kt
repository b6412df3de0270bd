package feedback.model

import app.modules.common.feedback.AdReportType

/**
 * What a reader chose in the feedback menu of a result card: the kind of dislike ([type], whose
 * type string is the feedback_type sent) and the id of what is disliked (the note, the author,
 * the topic ...).
 */
data class DislikeTarget(val type: AdReportType, val feedBackTargetId: String = "")
