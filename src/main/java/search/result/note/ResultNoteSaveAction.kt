/*
 * Function that saves a FeedbackUserInfo by enqueueing a ResultNoteSaveTask, named "ResultNote",
 * on SchedulerProvider instead of writing it directly.
 */
package search.result.note

import app.core.platform.thread.SchedulerProvider
import search.result.feedback.FeedbackUserInfo

internal object ResultNoteSaveAction : (FeedbackUserInfo) -> Unit
{
    fun enqueueResultNoteSave(info: FeedbackUserInfo)
    {
      SchedulerProvider.enqueue(ResultNoteSaveTask(info, "ResultNote"))
    }

    /** Invoke this object as a function. */
    override fun invoke(info: FeedbackUserInfo) = enqueueResultNoteSave(info)

}
